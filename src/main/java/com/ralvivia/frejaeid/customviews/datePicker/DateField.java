package com.ralvivia.frejaeid.customviews.datePicker;

import app.core.___9;

import app.core2.StringBuilderFactory;
import app.core2.Checks;

/**
 * This class represents a field
 * in a date, either the day, month or year
 */
public final class DateField {

    /**
     * This field holds the kind of field that
     * a field instance represents
     */
    private final DatePicker.DateFieldType type;

    /**
     * This field holds the value of the date field
     */
    private final String value;

    /**
     * Constructor for the date field
     *
     * @param type DateFieldType - the type of date field
     * @param value String - the value of the date field
     */
    public DateField(DatePicker.DateFieldType type, String value) {
        // Both arguments are checked non null, so the null branches in hashCode never apply to
        // instances built here.
        Checks.checkParameterNotNull(type, ___9.___78(28015));
        Checks.checkParameterNotNull(value, ___9.___78(28016));

        this.type = type;
        this.value = value;
    }

    /**
     * Getter method for getting the type
     * of the field
     *
     * @return DateFieldType - the type of the field
     */
    public final DatePicker.DateFieldType getType() {

        DatePicker.DateFieldType result = type;

        return result;
    }

    /**
     * Getter method for getting the value
     * of the field
     *
     * @return String - the value of the field
     */
    public final String getValue() {

        String result = value;

        return result;
    }

    /**
     * This auto-generated method defines the equality
     * of two instances of this class
     *
     * @param other Any - the object to compare
     * @return Boolean - true if the objects are equal,
     * false if not
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DateField) {
                DateField dateField = (DateField) other;
                // Two fields are equal only when both type and pattern text match.
                if (Checks.areEqual(type, dateField.type) && Checks.areEqual(value, dateField.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * This auto-generated method defines the hashCode
     * method for the class
     */
    @Override
    public int hashCode() {
        DatePicker.DateFieldType fieldType = type;
        // Multiplies the type hash by 31 before adding the value hash, so swapped contributions do
        // not collide trivially.
        int hashcode = 31 * (fieldType != null ? fieldType.hashCode() : 0);
        String fieldValue = value;
        return hashcode + (fieldValue != null ? fieldValue.hashCode() : 0);
    }

    /**
     * This auto-generated method defines the toString
     * method for the class
     */
    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.newBuilder(___9.___78(28017));
        sb.append(type);
        sb.append(___9.___78(28018));
        return StringBuilderFactory.appendAndBuild(sb, value, ___9.___78(28019));
    }
}

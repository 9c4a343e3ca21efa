/*
 * Number backed by its decimal text. Each conversion parses the string again. Equality and hashing
 * use the text itself, so "1.0" and "1" are not equal.
 */
package app.core2;

import java.math.BigDecimal;

public final class DecimalString
extends Number {
    private final String value;

    /**
     * The text is stored unchecked, so malformed text fails only when a conversion is called.
     */
    public DecimalString(String value) {
        this.value = value;
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof DecimalString) {
            String value = this.value;
            String otherValue = ((DecimalString)object).value;
            return value == otherValue || value.equals(otherValue);
        }
        return false;
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public int intValue() {
        // Tries int, then long cast to int, then BigDecimal. For example, "3000000000" fails as an
        // int, parses as a long and casts to -1294967296, while "2.5" reaches BigDecimal and gives
        // 2.
        try {
            return Integer.parseInt(this.value);
        }
        catch (NumberFormatException e) {
            try {
                return (int)Long.parseLong(this.value);
            }
            catch (NumberFormatException e2) {
                return new BigDecimal(this.value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        try {
            return Long.parseLong(this.value);
        }
        catch (NumberFormatException e) {
            return new BigDecimal(this.value).longValue();
        }
    }

    @Override
    public String toString() {
        return this.value;
    }
}

/*
 * Maps each FieldType constant's ordinal to a fixed case number from 1 to 18. A switch over
 * FIELD_TYPE_CASES[type.ordinal()] therefore keeps working even if the enum's declaration order
 * changes. Every entry is filled once, in the static initializer, before any read.
 */
package app.core2;

public final class FieldTypeSwitchMap2 {
    /**
     * Sized to the enum's constant count at run time; any constant not assigned below keeps the
     * default 0, which none of the numbers 1 to 18 use.
     */
    public static final int[] FIELD_TYPE_CASES = new int[FieldType.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time throws
        // NoSuchFieldError for that entry alone and the rest are still filled.
        try {
            // For example, if DOUBLE has ordinal 0, then FIELD_TYPE_CASES[0] becomes 1.
            FIELD_TYPE_CASES[FieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.UINT32.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.FIXED64.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.SFIXED64.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.FIXED32.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.SFIXED32.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.BOOL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.SINT32.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.SINT64.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.ENUM.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.BYTES.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.STRING.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.GROUP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_CASES[FieldType.MESSAGE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
    }
}

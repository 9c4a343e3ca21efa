/*
 * Translates enum ordinals into fixed case numbers: switch code can index these arrays with
 * constant.ordinal() and branch on the stored number, which does not depend on where a constant
 * sits in its enum. WireFieldType constants receive 1 to 18 and WireJavaType constants 1 to 9, in
 * the order of the assignments below. Both arrays are filled once in the static block and then
 * only read.
 */
package app.core2;

/**
 * Switch tables for {@link WireFieldType} and {@link WireJavaType}; a constant missing at runtime
 * leaves its slot at zero.
 */
public final class FieldTypeSwitchMaps {
    /**
     * Sized from the enum's constant count, so every ordinal has a slot; a constant not assigned
     * below reads 0, which matches no numbered case.
     */
    public static final int[] $SwitchMap$z$WireFieldType = new int[WireFieldType.values().length];
    /**
     * Declared final without a value and assigned in the static block, after all WireFieldType
     * slots are filled.
     */
    public static final int[] $SwitchMap$z$WireJavaType;

    static {
        // Each assignment sits in its own try, so a failure skips only that one slot and the
        // following ones still fill in.
        try {
            // Switch code reading the table at DOUBLE.ordinal() gets case 1 whatever ordinal
            // DOUBLE has.
            $SwitchMap$z$WireFieldType[WireFieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireFieldType[WireFieldType.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Numbering restarts at 1 for the second table, independent of the first.
        $SwitchMap$z$WireJavaType = new int[WireJavaType.values().length];
        try {
            $SwitchMap$z$WireJavaType[WireJavaType.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireJavaType[WireJavaType.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireJavaType[WireJavaType.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireJavaType[WireJavaType.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireJavaType[WireJavaType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireJavaType[WireJavaType.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireJavaType[WireJavaType.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // ENUM is 8 here but 18 in the field table, because the numbers are per table.
            $SwitchMap$z$WireJavaType[WireJavaType.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$z$WireJavaType[WireJavaType.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}

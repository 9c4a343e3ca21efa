package z;

/**
 * Lookup tables from an enum slot to a case number. A slot left at zero matches no case.
 */
public final class na1 {
    /**
     * Sized from rd1.values(), so slots not filled below stay zero.
     */
    public static final int[] $SwitchMap$z$rd1 = new int[rd1.values().length];
    public static final int[] $SwitchMap$z$yd1;

    static {
        // Referencing the constant throws NoSuchFieldError if it no longer exists. Only that one
        // entry is then skipped.
        try {
            rd1 type = rd1.DOUBLE;
            $SwitchMap$z$rd1[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.FLOAT;
            $SwitchMap$z$rd1[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.INT64;
            $SwitchMap$z$rd1[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.UINT64;
            $SwitchMap$z$rd1[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.INT32;
            $SwitchMap$z$rd1[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.FIXED64;
            $SwitchMap$z$rd1[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.FIXED32;
            $SwitchMap$z$rd1[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.BOOL;
            $SwitchMap$z$rd1[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.GROUP;
            // Slots are fixed numbers, not ordinals read at runtime, so they must follow rd1's
            // declaration order. Slot 8 holds STRING's label 11 and slot 9 holds GROUP's 9, so
            // slot order and label order differ.
            $SwitchMap$z$rd1[9] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.MESSAGE;
            $SwitchMap$z$rd1[10] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.STRING;
            $SwitchMap$z$rd1[8] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.BYTES;
            $SwitchMap$z$rd1[11] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.UINT32;
            $SwitchMap$z$rd1[12] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.SFIXED32;
            $SwitchMap$z$rd1[14] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.SFIXED64;
            $SwitchMap$z$rd1[15] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.SINT32;
            $SwitchMap$z$rd1[16] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.SINT64;
            $SwitchMap$z$rd1[17] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            rd1 type = rd1.ENUM;
            $SwitchMap$z$rd1[13] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        // For yd1, slots 0 to 8 map in order to labels 1 to 9.
        $SwitchMap$z$yd1 = new int[yd1.values().length];
        try {
            yd1 type = yd1.INT;
            $SwitchMap$z$yd1[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            yd1 type = yd1.LONG;
            $SwitchMap$z$yd1[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            yd1 type = yd1.FLOAT;
            $SwitchMap$z$yd1[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            yd1 type = yd1.DOUBLE;
            $SwitchMap$z$yd1[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            yd1 type = yd1.BOOLEAN;
            $SwitchMap$z$yd1[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            yd1 type = yd1.STRING;
            $SwitchMap$z$yd1[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            yd1 type = yd1.BYTE_STRING;
            $SwitchMap$z$yd1[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            yd1 type = yd1.ENUM;
            $SwitchMap$z$yd1[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            yd1 type = yd1.MESSAGE;
            $SwitchMap$z$yd1[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

package z;

import com.google.protobuf.WireFormat;

/**
 * Lookup tables from an enum slot to a case number. A slot left at zero matches no case.
 */
public final class WireTypeSwitchMaps {
    /**
     * Sized from WireFormat.FieldType.values(), so slots not filled below stay zero.
     */
    public static final int[] fieldTypeCases = new int[WireFormat.FieldType.values().length];
    /**
     * Assigned only in the static block, after the array is sized, because a final static field
     * must be assigned exactly once there.
     */
    public static final int[] javaTypeCases;

    static {
        // Referencing the constant throws NoSuchFieldError if it no longer exists. Only that one
        // entry is then skipped.
        try {
            // The local exists only to resolve the constant; a missing constant throws here,
            // before its slot is written.
            WireFormat.FieldType type = WireFormat.FieldType.DOUBLE;
            fieldTypeCases[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.FLOAT;
            fieldTypeCases[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.INT64;
            fieldTypeCases[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.UINT64;
            fieldTypeCases[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.INT32;
            fieldTypeCases[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.FIXED64;
            fieldTypeCases[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.FIXED32;
            fieldTypeCases[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.BOOL;
            fieldTypeCases[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.GROUP;
            // Slots are fixed numbers, not ordinals read at runtime, so they must follow
            // WireFormat.FieldType's declaration order. Slot 8 holds STRING's label 11 and slot 9
            // holds GROUP's 9, so slot order and label order differ.
            fieldTypeCases[9] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.MESSAGE;
            fieldTypeCases[10] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.STRING;
            // Written after MESSAGE although it fills slot 8. The blocks are independent, so only
            // each slot and label pair matters, not the block order.
            fieldTypeCases[8] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.BYTES;
            fieldTypeCases[11] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.UINT32;
            fieldTypeCases[12] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.SFIXED32;
            // SFIXED32 and the slots after it skip 13, which ENUM fills out of sequence below, so
            // here slot and label agree again up to SINT64.
            fieldTypeCases[14] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.SFIXED64;
            fieldTypeCases[15] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.SINT32;
            fieldTypeCases[16] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.SINT64;
            fieldTypeCases[17] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.FieldType type = WireFormat.FieldType.ENUM;
            // ENUM sits in slot 13, between UINT32 and SFIXED32, but takes the last label, 18.
            fieldTypeCases[13] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        // For WireFormat.JavaType, slots 0 to 8 map in order to labels 1 to 9.
        javaTypeCases = new int[WireFormat.JavaType.values().length];
        try {
            // JavaType has its own ordinals, so its labels restart at 1 rather than continue after
            // FieldType's 18.
            WireFormat.JavaType type = WireFormat.JavaType.INT;
            javaTypeCases[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.JavaType type = WireFormat.JavaType.LONG;
            javaTypeCases[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.JavaType type = WireFormat.JavaType.FLOAT;
            javaTypeCases[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.JavaType type = WireFormat.JavaType.DOUBLE;
            javaTypeCases[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.JavaType type = WireFormat.JavaType.BOOLEAN;
            javaTypeCases[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.JavaType type = WireFormat.JavaType.STRING;
            javaTypeCases[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.JavaType type = WireFormat.JavaType.BYTE_STRING;
            javaTypeCases[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.JavaType type = WireFormat.JavaType.ENUM;
            javaTypeCases[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            WireFormat.JavaType type = WireFormat.JavaType.MESSAGE;
            javaTypeCases[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

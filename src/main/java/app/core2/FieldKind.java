package app.core2;

/**
 * The wire field types of extension fields; the arrays map a dynamic-method number (ordinal + 1) to the case
 * of the generated switch.
 */
public enum FieldKind {
    DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES, UINT32, ENUM,
    SFIXED32, SFIXED64, SINT32, SINT64;

    /**
     * All three names refer to the same array, so a change through one shows in all.
     */
    public static final int[] ordinalMap = MethodType.DISPATCH_TABLE;
    public static final int[] switchMap = ordinalMap;
    public static final int[] ORDINAL_MAP = ordinalMap;
}

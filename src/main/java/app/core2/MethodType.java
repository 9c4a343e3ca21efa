package app.core2;

/**
 * The operations a generated message answers in its dynamic method, in the order of their numbers (method
 * number = ordinal + 1). The arrays map an ordinal to the case number the generated switch statements use.
 */
public enum MethodType {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER;

    /**
     * Indexed by ordinal. For example, NEW_MUTABLE_INSTANCE has ordinal 3 (method number 4) and
     * maps to case 1, where messages create a new instance.
     */
    public static final int[] DISPATCH_TABLE = {6, 7, 3, 1, 2, 4, 5};
    /**
     * The remaining fields are this same array, not copies.
     */
    public static final int[] LOOKUP = DISPATCH_TABLE;
    public static final int[] TYPES = DISPATCH_TABLE;
    public static final int[] ORDINAL_MAP = DISPATCH_TABLE;
    public static final int[] SWITCH_MAP = DISPATCH_TABLE;
    public static final int[] a = DISPATCH_TABLE;
    public static final int[] indexes = DISPATCH_TABLE;
    public static final int[] ordinalMap = DISPATCH_TABLE;
    public static final int[] ordinals = DISPATCH_TABLE;
    public static final int[] switchMap = DISPATCH_TABLE;
}

package app.core2;

/**
 * Maps a dynamic-method number (ordinal + 1 of the operations get/set memoized init state, build message
 * info, new instance, new builder, default instance, parser) to the case of the generated switch; builders
 * take it as an unused constructor argument.
 */
public final class MethodSwitchMap {
    /**
     * All five fields are the same array as MethodType.DISPATCH_TABLE, so an element written
     * through one of them changes every dispatch.
     */
    public static final int[] CASES = MethodType.DISPATCH_TABLE;
    public static final int[] INDEX = CASES;
    public static final int[] VALUES = CASES;
    public static final int[] cases = CASES;
    public static final int[] ordinals = CASES;

    private MethodSwitchMap() {
    }
}

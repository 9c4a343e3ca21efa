package app.core2;

/**
 * Maps a dynamic-method number (ordinal + 1 of the operations get/set memoized init state, build message
 * info, new instance, new builder, default instance, parser) to the case of the generated switch; builders
 * take it as an unused constructor argument.
 */
public final class StatusSwitchMap {
    /**
     * This is the same array object, so a change through either name shows in both.
     */
    public static final int[] MAP = MethodType.DISPATCH_TABLE;

    private StatusSwitchMap() {
    }
}

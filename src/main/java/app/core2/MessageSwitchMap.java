package app.core2;

/**
 * Maps a dynamic-method number (ordinal + 1 of the operations get/set memoized init state, build message
 * info, new instance, new builder, default instance, parser) to the case of the generated switch; builders
 * take it as an unused constructor argument.
 */
public final class MessageSwitchMap {
    /**
     * This is the same array as MethodType.DISPATCH_TABLE, so an element written through either
     * name shows in both.
     */
    public static final int[] ORDINALS = MethodType.DISPATCH_TABLE;

    private MessageSwitchMap() {
    }
}

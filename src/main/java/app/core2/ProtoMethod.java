package app.core2;

/**
 * Maps a dynamic-method number (ordinal + 1 of the operations get/set memoized init state, build message
 * info, new instance, new builder, default instance, parser) to the case of the generated switch; builders
 * take it as an unused constructor argument.
 */
public final class ProtoMethod {
    /**
     * The same array object as DISPATCH_TABLE, not a copy, so a write through any alias changes
     * all of them.
     */
    public static final int[] switchMap = MethodType.DISPATCH_TABLE;

    private ProtoMethod() {
    }
}

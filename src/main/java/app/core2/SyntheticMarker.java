package app.core2;

/**
 * Maps a dynamic-method number (ordinal + 1) to the case of the generated switch; builders take it as an
 * unused constructor argument.
 */
public final class SyntheticMarker {
    /**
     * The same array as MethodType.DISPATCH_TABLE, not a copy, so a write through either shows in
     * both.
     */
    public static final int[] methodCases = MethodType.DISPATCH_TABLE;

    private SyntheticMarker() {
    }
}

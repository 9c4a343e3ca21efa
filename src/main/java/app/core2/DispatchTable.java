package app.core2;

/** Maps a dynamic-method number (ordinal + 1) to the case of the generated switch. */
public final class DispatchTable {
    /**
     * This is the same array as MethodType's, so a write to it shows everywhere.
     */
    public static final int[] cases = MethodType.DISPATCH_TABLE;

    private DispatchTable() {
    }
}

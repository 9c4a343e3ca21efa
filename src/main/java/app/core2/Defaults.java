package app.core2;

/** Shared empty default values of nano message fields. */
public final class Defaults {
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * This is the same array as EMPTY_BYTES, so identity comparisons between them hold.
     */
    public static final byte[] BYTES = EMPTY_BYTES;
    public static final byte[][] EMPTY_BYTE_ARRAYS = new byte[0][];
    public static final int[] INTS = new int[0];

    private Defaults() {
    }
}

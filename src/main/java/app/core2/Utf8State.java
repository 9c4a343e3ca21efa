package app.core2;

/**
 * The state after a UTF-8 check stopped inside a character: the bytes seen so far packed into an int, or -1
 * when they are already malformed.
 */
public final class Utf8State {
    public static final int MALFORMED = -1;

    private Utf8State() {
    }

    public static int partialOneByte(int byte1) {
        return byte1 > (byte) 0xF4 ? MALFORMED : byte1;
    }

    public static int partial2(int byte1, int byte2) {
        return (byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF) ? MALFORMED : byte1 ^ (byte2 << 8);
    }

    public static int partial3(int byte1, int byte2, int byte3) {
        return (byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF || byte3 > (byte) 0xBF)
                ? MALFORMED : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }
}

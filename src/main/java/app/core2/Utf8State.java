package app.core2;

/**
 * The state after a UTF-8 check stopped inside a character: the bytes seen so far packed into an int, or -1
 * when they are already malformed.
 */
public final class Utf8State {
    private Utf8State() {
    }

    public static int partialOneByte(int byte1) {
        return Utf8Checker.asLeadingByte(byte1);
    }

    public static int partial2(int byte1, int byte2) {
        return Utf8Checker.packTwoBytes(byte1, byte2);
    }

    public static int partial3(int byte1, int byte2, int byte3) {
        return Utf8Checker.combineThreeBytes(byte1, byte2, byte3);
    }
}

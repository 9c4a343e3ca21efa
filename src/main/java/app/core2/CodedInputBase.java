package app.core2;

/**
 * Base of the readers of wire-format input from a byte array; a subclass tracks its position and the
 * limits that nested messages push.
 */
public abstract class CodedInputBase {
    public CodedInputBase(CodecSource marker) {
    }

    public static int decodeZigZag32(int n) {
        return (n >>> 1) ^ -(n & 1);
    }

    public static long decodeZigZag64(long n) {
        return (n >>> 1) ^ -(n & 1);
    }
}

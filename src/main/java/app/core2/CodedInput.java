package app.core2;

/**
 * Base of the readers of wire-format input from a byte array; a subclass tracks its position and the
 * limits that nested messages push.
 */
public abstract class CodedInput {
    /**
     * The marker is not stored. It only selects this constructor.
     */
    public CodedInput(CodedInputAccess marker) {
    }

    public static int decodeZigZag32(int n) {
        return ZigZag.decodeZigZag32(n);
    }
}

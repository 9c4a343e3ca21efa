/*
 * Exposes only the length and indexed byte reads of a wrapped ByteString2, forwarding each call to
 * it.
 */
package app.core2;

public final class ByteSequenceWrapper {

    private final ByteString2 bytes;

    public ByteSequenceWrapper(ByteString2 ba) {
        this.bytes = ba;
    }

    public final int size() {
        return bytes.size();
    }

    public final byte byteAt(int idx) {
        return this.bytes.byteAt(idx);
    }
}

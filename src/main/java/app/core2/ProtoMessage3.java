package app.core2;

import java.io.IOException;
import java.util.Arrays;

/** An encoded configuration message, kept in its wire form. */
public final class ProtoMessage3 {
    private final byte[] bytes;

    private ProtoMessage3(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Null input is reported as an IOException rather than a NullPointerException; an empty array
     * gives an empty message.
     */
    public static ProtoMessage3 parseFrom(byte[] data) throws IOException {
        if (data == null) {
            throw new IOException("no message data");
        }
        // Copied so later writes to the caller's array cannot change this message.
        return new ProtoMessage3(data.clone());
    }

    public byte[] toByteArray() {
        return this.bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares the exact bytes, so the same fields encoded in another order are not
        // equal.
        return o instanceof ProtoMessage3 && Arrays.equals(this.bytes, ((ProtoMessage3) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}

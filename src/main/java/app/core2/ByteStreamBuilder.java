/*
 * Wraps a fixed-size byte array in a CodedOutputStream. Callers write through getCodedOutput, and
 * build turns the array into a ByteString2 only once it is exactly full.
 */
package app.core2;

import app.core.NativeBridge;

public final class ByteStreamBuilder {
    private final byte[] buffer;
    private final CodedOutputStream output;

    public ByteStreamBuilder(int size, ByteIterator iterator) {
        this.buffer = new byte[size];
        this.output = CodedOutputStream.newInstance(this.buffer);
    }

    public final ByteString2 build() {
        // Unwritten bytes make build throw, so the size given to the constructor must equal the
        // total bytes written.
        if (this.output.spaceLeft() != 0) {
            throw new IllegalStateException(NativeBridge.___78(9051));
        } else {
            return new LiteralByteString(this.buffer);
        }
    }

    public final CodedOutputStream getCodedOutput() {
        return this.output;
    }
}

/*
 * Fixed-size byte array with a CodedSizes writer over it. Callers write through getWriter, and
 * build then wraps the array, but only once the writer has no space left.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoWriterBuffer {
    private final byte[] buffer;
    private final CodedSizes writer;

    public ProtoWriterBuffer(int size, AccessMarker marker) {
        this.buffer = new byte[size];
        this.writer = CodedSizes.newInstance(this.buffer);
    }

    public final ByteBuffer2 build() {
        // Any unwritten space throws IllegalStateException, so the size given to the constructor
        // must equal the number of bytes written.
        if(this.writer.spaceLeft() != 0) {
            throw new IllegalStateException(NativeBridge.getString(10820));
        } else {
            return new LiteralByteBuffer(this.buffer);
        }
    }

    public final CodedSizes getWriter() {
        return this.writer;
    }
}

package app.core2;

import app.core.NativeBridge;

/**
 * Fixed-size byte array with a CodedOutputStream writing into it. build returns the bytes only
 * once the stream has filled the array exactly.
 */
public final class ProtoOutputBuffer {
    private final byte[] buffer;
    private final CodedOutputStream codedOutput;

    public ProtoOutputBuffer(int size, BufferAllocator allocator) {
        this.buffer = new byte[size];
        this.codedOutput = CodedOutputStream.newInstance(this.buffer);
    }

    public final ByteString3 build() {
        // spaceLeft is zero only when exactly size bytes have been written; for a buffer of size
        // 10, writing 9 bytes makes build throw IllegalStateException.
        if (this.codedOutput.spaceLeft() == 0) {
            return new ArrayByteString(this.buffer);
        }
        throw new IllegalStateException(NativeBridge.___78(3021));
    }

    public final CodedOutputStream getCodedOutput() {
        return this.codedOutput;
    }
}

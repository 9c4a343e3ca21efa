package app.core2;

/** A fixed-size buffer that a message is written into and then handed out as a ByteString2. */
public final class ByteStringOutput {
    private final byte[] buffer;
    private final CodedOutputStream output;

    public ByteStringOutput(int size) {
        this.buffer = new byte[size];
        // The stream writes straight into buffer, which build hands out.
        this.output = CodedOutputStream.newInstance(buffer);
    }

    public CodedOutputStream getCodedOutput() {
        return output;
    }

    public ByteString2 build() {
        // Checks that the message filled the whole fixed-size buffer before it is wrapped.
        output.checkNoSpaceLeft();
        return new LiteralByteString(buffer);
    }
}

package app.core2;

/** A fixed-size buffer that a message is written into and then handed out as ImmutableBytes. */
public final class CodedBuilder {
    private final byte[] buffer;
    private final CodedWriter output;

    public CodedBuilder(int size) {
        this.buffer = new byte[size];
        this.output = CodedWriter.newInstance(buffer);
    }

    public CodedWriter getCodedOutput() {
        return output;
    }

    public ImmutableBytes build() {
        // Throws IllegalStateException unless exactly size bytes were written, so no unwritten
        // tail is handed out.
        output.checkNoSpaceLeft();
        return new ImmutableBytes(buffer);
    }
}

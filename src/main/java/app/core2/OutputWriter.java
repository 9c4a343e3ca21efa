package app.core2;

import java.io.IOException;

/** A ProtoWriter that writes into a CodedWriter. */
public final class OutputWriter extends ProtoWriter {
    private final CodedWriter output;

    private OutputWriter(CodedWriter output) {
        this.output = output;
    }

    public static OutputWriter forOutput(CodedWriter output) {
        // Fails at creation rather than at the first write.
        if (output == null) {
            throw new NullPointerException("output");
        }
        return new OutputWriter(output);
    }

    public CodedWriter getOutput() {
        return output;
    }

    @Override
    public void write(WireOutput wireOutput) throws IOException {
        // Writes straight into output; nothing is buffered here.
        wireOutput.writeTo(output);
    }
}

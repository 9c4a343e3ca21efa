package app.core2;

/** CodedMessageWriter. */
public class CodedMessageWriter {
    public CodedMessageWriter() {
    }
}

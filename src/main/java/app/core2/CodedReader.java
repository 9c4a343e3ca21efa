package app.core2;

/** CodedReader. */
public class CodedReader {
    public CodedReader() {
    }
}

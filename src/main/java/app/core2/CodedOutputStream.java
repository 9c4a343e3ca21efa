package app.core2;

/** CodedOutputStream. */
public class CodedOutputStream {
    public CodedOutputStream() {
    }
}

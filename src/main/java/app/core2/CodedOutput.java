package app.core2;

/** CodedOutput. */
public class CodedOutput {
    public CodedOutput() {
    }
}

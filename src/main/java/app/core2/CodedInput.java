package app.core2;

/** CodedInput. */
public class CodedInput {
    public CodedInput() {
    }
}

package app.core2;

/** CodedInputBase. */
public class CodedInputBase {
    public CodedInputBase() {
    }
}

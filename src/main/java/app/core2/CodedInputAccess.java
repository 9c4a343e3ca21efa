package app.core2;

/** CodedInputAccess. */
public class CodedInputAccess {
    public CodedInputAccess() {
    }
}

package app.core2;

/** CodedSizes. */
public class CodedSizes {
    public CodedSizes() {
    }
}

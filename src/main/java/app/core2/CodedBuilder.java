package app.core2;

/** CodedBuilder. */
public class CodedBuilder {
    public CodedBuilder() {
    }
}

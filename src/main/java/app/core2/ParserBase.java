package app.core2;

/** ParserBase. */
public class ParserBase<T> {
    public ParserBase() {
    }
}

package app.core2;

/** Second handler of the table: collapses runs of white space, then hands the text on. */
public class SecondTransformHandler extends TransformHandler {
    private final TransformHandler next;

    public SecondTransformHandler(TransformHandler next) {
        this.next = next;
    }

    @Override
    public String transform(String input) {
        return next.transform(input.replaceAll("\\s+", " "));
    }
}

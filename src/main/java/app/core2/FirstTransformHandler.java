package app.core2;

/** First handler of the table: trims the text, then hands it on. */
public class FirstTransformHandler extends TransformHandler {
    private final TransformHandler next;

    public FirstTransformHandler(TransformHandler next) {
        this.next = next;
    }

    @Override
    public String transform(String input) {
        // Later handlers see trimmed text; a null input throws before reaching them.
        return next.transform(input.trim());
    }
}

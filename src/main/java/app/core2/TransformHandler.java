package app.core2;

/** Rewrites text; handlers can be chained, each passing its output to the next. */
public abstract class TransformHandler {
    public abstract String transform(String input);

    /** A handler that appends the given suffix ("" leaves the text unchanged). */
    public static TransformHandler from(String suffix) {
        return new TransformHandler() {
            @Override
            public String transform(String input) {
                // A null input yields "null" followed by the suffix, and a null suffix appends
                // "null".
                return input + suffix;
            }
        };
    }
}

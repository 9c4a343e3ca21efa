package app.core2;

/** A scan result handed to a {@link Callback2}. */
public class ResultEvent {
    private final Object result;

    /**
     * Keeps the given reference; the result object is not copied.
     */
    public ResultEvent(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}

package app.core2;

/** Maps a result to a value. */
public interface ResultFunction {
    /**
     * Untyped both ways: takes and returns Object.
     */
    Object apply(Object result);
}

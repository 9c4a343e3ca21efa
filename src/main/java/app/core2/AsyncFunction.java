package app.core2;

/** Turns an input into a future output. */
public interface AsyncFunction<I, O> {
    /**
     * May throw instead of returning a failed future.
     */
    ExecutableFuture<O> apply(I input) throws Exception;
}

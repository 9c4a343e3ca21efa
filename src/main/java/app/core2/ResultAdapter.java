package app.core2;

/**
 * Turns a raw result of type S into the value of type T that it emits; the last emitted value is
 * kept for {@link #getValue}.
 */
public abstract class ResultAdapter<T, S> {

    private T value;

    /** Receives one raw result and emits what it makes of it. */
    public abstract void handle(Object rawResult) throws Exception;

    protected final void emit(T value) {
        this.value = value;
    }

    /**
     * Null until the first emit; each later emit replaces it.
     */
    public final T getValue() {
        return value;
    }
}

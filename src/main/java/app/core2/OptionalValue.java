package app.core2;

/** A value that may be absent. */
public final class OptionalValue<T> {

    private final T value;

    public OptionalValue(T value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Returns null when absent rather than throwing.
     */
    public T get() {
        return value;
    }
}

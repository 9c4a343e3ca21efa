package app.core2;

/** Supplies a value of type T. */
public interface Supplier<T> {
    /**
     * The memoizing wrappers call get only once and reuse the value.
     */
    T get();
}

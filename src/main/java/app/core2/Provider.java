package app.core2;

/** Supplies instances of T on demand. */
public interface Provider<T> {
    T get();
}

package app.core2;

/** Supplies a value on request. */
public interface ResultSourceBase<T> {
    /**
     * Called whenever a value is wanted; nothing here caches it.
     */
    T get();
}

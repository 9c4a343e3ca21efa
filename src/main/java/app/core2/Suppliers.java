package app.core2;

/** Supplier helpers. */
public final class Suppliers {

    private Suppliers() {
    }

    /** A supplier that asks the delegate once, on first use, and returns that value afterwards. */
    public static <T> Supplier<T> memoize(final Supplier<T> delegate) {
        return new Supplier<T>() {
            // Writing initialized after value makes value visible to readers that skip the lock.
            private volatile boolean initialized;
            private T value;

            @Override
            public T get() {
                if (!initialized) {
                    synchronized (this) {
                        if (!initialized) {
                            // If the delegate throws, initialized stays false and the next get
                            // asks again.
                            value = delegate.get();
                            initialized = true;
                        }
                    }
                }
                return value;
            }
        };
    }

    /** Same as {@link #memoize}. */
    public static <T> Supplier<T> wrap(Supplier<T> delegate) {
        return memoize(delegate);
    }
}

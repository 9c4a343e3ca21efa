package app.core2;

/** {@link Suppliers#memoize} under the name some flag classes call. */
public final class DoubleCheck {

    private DoubleCheck() {
    }

    public static <T> Supplier<T> provider(Supplier<T> delegate) {
        // Caching follows Suppliers.memoize; callers must keep the returned supplier to reuse its
        // value.
        return Suppliers.memoize(delegate);
    }
}

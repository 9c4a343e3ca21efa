package app.core2;

/** {@link Suppliers#memoize} under the name some flag classes call. */
public final class SupplierUtils {

    private SupplierUtils() {
    }

    /**
     * Each call makes a new wrapper, so every wrapper asks its delegate once on its own.
     */
    public static <T> Supplier<T> wrap(Supplier<T> delegate) {
        return Suppliers.memoize(delegate);
    }
}

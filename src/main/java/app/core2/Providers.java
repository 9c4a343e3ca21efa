package app.core2;

/** {@link Suppliers#memoize} under the name some flag classes call. */
public final class Providers {

    private Providers() {
    }

    /**
     * Behaves exactly as Suppliers.memoize and adds nothing of its own.
     */
    public static <T> Supplier<T> doubleCheck(Supplier<T> delegate) {
        return Suppliers.memoize(delegate);
    }
}

package app.core2;

/** Kotlin's null-check intrinsics, including the short names d, e and l that some callers use. */
public class Intrinsics extends Checks {

    /**
     * Protected, not private, so the class can be extended; every method is static.
     */
    protected Intrinsics() {
    }

    /** Checks an expression value (checkNotNullExpressionValue). */
    public static void d(Object value, String expression) {
        // The one-letter names are called as they stand, so renaming them breaks those callers.
        checkNotNullExpressionValue(value, expression);
    }

    /** Checks a parameter (checkNotNullParameter). */
    public static void e(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    /** Throws for an uninitialized lateinit property (throwUninitializedPropertyAccessException). */
    public static void l(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}

package app.core2;

/** Argument checks. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            // The name becomes the exception message, telling which argument was null.
            throw new NullPointerException(name);
        }
        return value;
    }
}

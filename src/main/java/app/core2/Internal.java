package app.core2;

/** Checks and hashing helpers of the repeated-field lists. */
public final class Internal {
    private Internal() {
    }

    /**
     * Returns the value unchanged, so the check can wrap an argument inline.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** The hash of a long, as Long.hashCode gives it. */
    public static int hashLong(long value) {
        // Folds the high half into the low one: hashLong(1L << 32) is 1.
        return (int) (value ^ (value >>> 32));
    }
}

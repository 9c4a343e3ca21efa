package app.core2;

/** Joins a text and numbers into an error message, with a builder of the given initial capacity. */
public final class StringConcat {
    private StringConcat() {
    }

    /**
     * Capacity only presizes the builder, which still grows if needed; a negative capacity throws.
     */
    public static String withInt(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static String withTwoInts(int capacity, String text, int first, String middle, int second) {
        return new StringBuilder(capacity).append(text).append(first).append(middle).append(second).toString();
    }
}

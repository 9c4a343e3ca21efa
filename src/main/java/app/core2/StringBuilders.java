package app.core2;

/** Helpers that start and finish message builders. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /**
     * Both create and newBuilder return a fresh builder seeded with start, so callers never share
     * one.
     */
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends value and then end, and returns the text. */
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        // The value goes through append(Object), so a null value adds the text "null".
        return builder.append(value).append(end).toString();
    }
}

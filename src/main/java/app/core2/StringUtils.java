package app.core2;

/** Small string helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, Object second) {
        // A null on either side is joined as the text "null".
        return first + second;
    }
}

package app.core2;

/** Helpers that build messages: start a builder, join parts, append a value and a closing mark. */
public final class DescriptionBuilder {
    private DescriptionBuilder() {
    }

    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** A builder of the given capacity holding the four parts in order. */
    public static StringBuilder builderOf(int capacity, String a, String b, String c, String d) {
        // The capacity only presizes the builder; longer text still fits.
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    /** A builder of the given capacity holding the four parts in order. */
    public static StringBuilder sizedBuilder(int capacity, String a, String b, String c, String d) {
        // Same result as builderOf with these arguments.
        return builderOf(capacity, a, b, c, d);
    }

    public static String concat(String text, int value) {
        // For example, concat("n=", 5) gives "n=5".
        return text + value;
    }

    public static String concat(int capacity, String text, int value) {
        // The capacity only presizes the builder, so it does not change the text.
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static String concatInt(int capacity, String text, int value) {
        return concat(capacity, text, value);
    }

    public static String concatPair(int capacity, String first, int firstValue, String second, int secondValue) {
        // For example, (16, "w=", 3, ", h=", 4) gives "w=3, h=4".
        return new StringBuilder(capacity).append(first).append(firstValue).append(second).append(secondValue).toString();
    }

    /** Appends value and then end, and returns the text. */
    public static String appendWithChar(StringBuilder builder, Object value, char end) {
        // The builder passed in keeps the appended text as well.
        return builder.append(value).append(end).toString();
    }

    /** Appends value and then suffix, and returns the text. */
    public static String appendWithSuffix(StringBuilder builder, Object value, String suffix) {
        // The builder passed in keeps the appended text as well.
        return builder.append(value).append(suffix).toString();
    }

    /** The length of text plus extra. */
    public static int lengthPlus(String text, int extra) {
        return text.length() + extra;
    }
}

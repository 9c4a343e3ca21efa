package app.core2;

/**
 * Small string-building helpers: each starts, extends or finishes a StringBuilder, or joins its
 * arguments in order. A leading int argument of the joining helpers is the builder's initial capacity.
 */
public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    // Starting a builder.

    public static StringBuilder create(String prefix) {
        // new StringBuilder(null) throws NullPointerException, while the two-text create appends
        // null as "null".
        return new StringBuilder(prefix);
    }

    public static StringBuilder create(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * newBuilder, createBuilder, builderOf, of, start and startBuilder with one text all behave
     * like create(prefix), including on null.
     */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder createBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder createBuilder(String first, String second) {
        // The two-text createBuilder, createPrefixedBuilder, start and concatBuilder all defer to
        // create(first, second).
        return create(first, second);
    }

    public static StringBuilder createPrefixedBuilder(String first, String second) {
        return create(first, second);
    }

    public static StringBuilder builderOf(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder of(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder start(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder start(String first, String second) {
        return create(first, second);
    }

    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder concatBuilder(String first, String second) {
        return create(first, second);
    }

    public static StringBuilder sized(int capacity, String a, String b, String c, String d) {
        // Capacity only presizes the builder, and longer text still grows it; a negative capacity
        // throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder startSized(int capacity, String a, String b, String c, String d) {
        return sized(capacity, a, b, c, d);
    }

    // Extending a builder: value, separator char, then the next text.

    public static void append(StringBuilder sb, Object value, char separator, String next) {
        // Nothing is quoted or escaped, appendQuoted included: value 3, ':' and "x" append "3:x".
        sb.append(value).append(separator).append(next);
    }

    public static void appendField(StringBuilder sb, Object value, char separator, String next) {
        append(sb, value, separator, next);
    }

    public static void appendQuoted(StringBuilder sb, Object value, char separator, String next) {
        append(sb, value, separator, next);
    }

    // Finishing a builder: append the value and a closing text or char, return the string.

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        // The builder keeps the appended text after the string is returned, so it can be reused or
        // extended.
        return sb.append(value).append(suffix).toString();
    }

    public static String finish(StringBuilder sb, Object value, String suffix) {
        return appendAndBuild(sb, value, suffix);
    }

    public static String finishWithNumber(StringBuilder sb, Object value, String suffix) {
        return appendAndBuild(sb, value, suffix);
    }

    public static String joinParts(StringBuilder sb, Object value, String suffix) {
        return appendAndBuild(sb, value, suffix);
    }

    public static String concat(StringBuilder sb, Object value, String suffix) {
        return appendAndBuild(sb, value, suffix);
    }

    public static String appendAndFinish(StringBuilder sb, Object value, char suffix) {
        // Same as appendAndBuild, but the suffix is a single char.
        return sb.append(value).append(suffix).toString();
    }

    public static String finishWith(StringBuilder sb, Object value, char suffix) {
        return appendAndFinish(sb, value, suffix);
    }

    public static String concatChar(StringBuilder sb, Object value, char suffix) {
        return appendAndFinish(sb, value, suffix);
    }

    // Joining texts and values into a string.

    public static String concat(String first, Object second) {
        // String concatenation turns null on either side into "null".
        return first + second;
    }

    public static String concatenate(String first, Object second) {
        return first + second;
    }

    public static String format(String first, Object second) {
        return first + second;
    }

    public static String formatType(String first, Object second) {
        return first + second;
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    public static String format(String a, Object b, String c) {
        return a + b + c;
    }

    public static String formatMessage(String a, Object b, String c) {
        return a + b + c;
    }

    public static String formatRequest(String a, Object b, String c) {
        return a + b + c;
    }

    public static String join(String a, Object b, String c) {
        return a + b + c;
    }

    public static String concat(int capacity, String a, Object b) {
        // The capacity only presizes the builder; the result matches a + b.
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String format(int capacity, String a, Object b) {
        return concat(capacity, a, b);
    }

    public static String concatInt(int capacity, String a, Object b) {
        return concat(capacity, a, b);
    }

    public static String concatWithCapacity(int capacity, String a, Object b) {
        return concat(capacity, a, b);
    }

    public static String concatWithInt(int capacity, String a, Object b) {
        return concat(capacity, a, b);
    }

    public static String concat(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String concat(int capacity, String a, Object b, String c, Object d) {
        // Example: capacity 16, "w=", 3, ", h=", 4 gives "w=3, h=4".
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String format(int capacity, String a, Object b, String c, Object d) {
        return concat(capacity, a, b, c, d);
    }

    public static String buildMessage(int capacity, String a, Object b, String c, Object d) {
        return concat(capacity, a, b, c, d);
    }

    public static String concatPairWithCapacity(int capacity, String a, Object b, String c, Object d) {
        return concat(capacity, a, b, c, d);
    }

    public static String concatTwoInts(int capacity, String a, Object b, String c, Object d) {
        return concat(capacity, a, b, c, d);
    }

    public static String concatWithTwoInts(int capacity, String a, Object b, String c, Object d) {
        return concat(capacity, a, b, c, d);
    }

    public static String joinWithCapacity(int capacity, String a, Object b, String c, Object d) {
        return concat(capacity, a, b, c, d);
    }

    // Arithmetic helpers that sit in the same class.

    /** a * b / c + d: the grown capacity of an array, as in size * 3 / 2 + 1. */
    public static int growCapacity(int a, int b, int c, int d) {
        // Integer arithmetic multiplies first, then divides with truncation: 10 * 3 / 2 + 1 = 16,
        // 7 * 3 / 2 + 1 = 11; a * b can wrap past int range before the division.
        return a * b / c + d;
    }

    public static int scaleAndAdd(int a, int b, int c, int d) {
        // Same formula as growCapacity.
        return growCapacity(a, b, c, d);
    }

    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /** (a - b) * c + d: linear interpolation from d towards a by fraction c. */
    public static float interpolate(float a, float b, float c, float d) {
        // With b equal to d: (10 - 2) * 0.5 + 2 = 6, halfway from 2 to 10.
        return (a - b) * c + d;
    }

    /** (a - b) * c / d + c: the value c scaled by a / b when b equals d. */
    public static float scale(float a, float b, float c, float d) {
        // Example with b = d = 4: (6 - 4) * 10 / 4 + 10 = 15 = 10 * 6 / 4; a d of zero gives an
        // infinite or NaN result rather than throwing.
        return (a - b) * c / d + c;
    }
}

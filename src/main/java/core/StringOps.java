package core;

/** String helpers; replace$default takes the defaults of the arguments its mask marks as omitted. */
public final class StringOps {
    private StringOps() {
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return app.core2.Strings.contains(text, other, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return app.core2.Strings.replace(text, oldValue, newValue, ignoreCase);
    }

    public static String replace$default(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object unused) {
        // Mask bit 4 marks ignoreCase as omitted, which then defaults to false. The other mask
        // bits and the last argument change nothing.
        return replace(text, oldValue, newValue, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean isBlank(String text) {
        return StringChecks.isBlank(text);
    }
}

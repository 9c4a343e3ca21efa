package app.core2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** String helpers. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /**
     * Replaces every occurrence of oldValue with newValue, optionally ignoring case. The mask and
     * marker come from default-argument calls and are not used.
     */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        // An empty oldValue would match between every char, so the text is returned unchanged.
        if (oldValue.isEmpty()) {
            return text;
        }
        int flags = ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
        // Quoting makes oldValue a literal pattern and keeps "$" and "\" in newValue from being
        // read as group references.
        return Pattern.compile(Pattern.quote(oldValue), flags).matcher(text).replaceAll(Matcher.quoteReplacement(newValue));
    }
}

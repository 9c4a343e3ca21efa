package app.core2;

import java.util.Locale;
import java.util.regex.Pattern;

/** String helpers; the (..., int mask, Object unused) forms take the defaults of the omitted arguments. */
public final class Strings {
    private Strings() {
    }

    /** The text with its first char upper-cased. */
    public static String capitalize(String text) {
        // Empty or already upper-case text is returned as it is.
        if (text.isEmpty() || Character.isUpperCase(text.charAt(0))) {
            return text;
        }
        // The default locale applies, so a letter such as "i" may upper-case differently from one
        // device to another.
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.contains(other);
        }
        // The quoted text matches literally; UNICODE_CASE extends case folding beyond ASCII.
        return Pattern.compile(Pattern.quote(other), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(text).find();
    }

    public static boolean contains(String text, String other, boolean ignoreCase, int mask, Object unused) {
        return contains(text, other, (mask & 2) != 0 ? false : ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // A prefix longer than the text gives false rather than throwing.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object unused) {
        return startsWith(text, prefix, (mask & 2) != 0 ? false : ignoreCase);
    }

    /** Replaces every occurrence of oldValue. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        if (!ignoreCase) {
            // The plain replace is literal; an empty oldValue puts newValue between every char and
            // at both ends.
            return text.replace(oldValue, newValue);
        }
        return Pattern.compile(Pattern.quote(oldValue), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
                .matcher(text).replaceAll(java.util.regex.Matcher.quoteReplacement(newValue));
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object unused) {
        // Here bit 4 of the mask, not bit 2, clears ignoreCase.
        return replace(text, oldValue, newValue, (mask & 4) != 0 ? false : ignoreCase);
    }
}

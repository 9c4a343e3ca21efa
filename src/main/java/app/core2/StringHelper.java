package app.core2;

import java.util.ArrayList;
import java.util.List;

/** String helpers; the (..., int mask, Object unused) forms take the defaults of the omitted arguments. */
public final class StringHelper {
    private StringHelper() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object unused) {
        // Bit 2 of the mask forces a case-sensitive match, whatever ignoreCase says.
        return Strings.startsWith(text, prefix, (mask & 2) != 0 ? false : ignoreCase);
    }

    /** Splits around any of the delimiters; limit 0 means no limit. */
    public static List<String> split(String text, String[] delimiters, boolean ignoreCase, int limit) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        int index = start;
        // The loop stops once limit - 1 parts exist, so the rest of the text becomes the last
        // part: "a,b,c" split on "," with limit 2 gives "a" and "b,c".
        while (index <= text.length() && (limit == 0 || parts.size() < limit - 1)) {
            String found = null;
            // Delimiters are tried in array order, so the first match wins even if a longer one
            // also matches; empty ones are skipped so the scan always moves on.
            for (String delimiter : delimiters) {
                if (!delimiter.isEmpty() && text.regionMatches(ignoreCase, index, delimiter, 0, delimiter.length())) {
                    found = delimiter;
                    break;
                }
            }
            if (found != null) {
                parts.add(text.substring(start, index));
                index += found.length();
                start = index;
            } else {
                index++;
            }
        }
        // The remainder is always added, so an empty text gives one empty part and a trailing
        // delimiter gives a trailing empty part.
        parts.add(text.substring(start));
        return parts;
    }

    public static List<String> split(String text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object unused) {
        // Bit 2 clears ignoreCase and bit 4 sets the limit to 0, meaning no limit.
        return split(text, delimiters, (mask & 2) != 0 ? false : ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** Appends the two texts to the builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return concat(builder, first, second);
    }

    /** Appends the two texts to the builder and returns the whole text. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** A builder of the given capacity holding the parts in order. */
    public static StringBuilder newBuilder(int capacity, String... parts) {
        StringBuilder builder = new StringBuilder(capacity);
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** The length of the text plus extra, as a builder capacity. */
    public static int lengthPlus(String text, int extra) {
        return text.length() + extra;
    }
}

package app.core2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A compiled regular expression that tests, replaces in and splits strings. */
public final class PatternParser {
    private final Pattern pattern;

    public PatternParser(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /** Whether the whole input matches. */
    public boolean matches(String input) {
        return pattern.matcher(input).matches();
    }

    /** Replaces every match; the replacement may refer to groups as $1. */
    public String replace(String input, String replacement) {
        // A $ or backslash in the replacement is read as a group reference or escape, so literal
        // text needs Matcher.quoteReplacement.
        return pattern.matcher(input).replaceAll(replacement);
    }

    /** Splits around matches, keeping trailing empty parts; limit 0 means no limit. */
    public List<String> split(String input, int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
        // Java drops trailing empty parts for limit 0, so 0 becomes -1 to keep them: "a,b,," split
        // on "," gives a, b, "", "". The result is copied into an ArrayList so callers can change
        // it.
        return new ArrayList<>(Arrays.asList(pattern.split(input, limit == 0 ? -1 : limit)));
    }
}

package app.core2;

import java.util.regex.Pattern;

/** A compiled regular expression. */
public final class TextPattern {
    private final Pattern pattern;

    public TextPattern(String regex) {
        // Compiled once; a malformed regex throws here rather than on use.
        this.pattern = Pattern.compile(regex);
    }

    /** Replaces every match in input. */
    public String replace(CharSequence input, String replacement) {
        // Matcher rules apply to the replacement, so $ and backslash are special in it.
        return pattern.matcher(input).replaceAll(replacement);
    }
}

package core2;

import java.util.regex.Pattern;

/** Whole-string matching against one regular expression. */
public final class RegexMatcher {
    private final Pattern pattern;

    public RegexMatcher(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public boolean matches(CharSequence input) {
        // The whole input must match, not just a part of it.
        return this.pattern.matcher(input).matches();
    }
}

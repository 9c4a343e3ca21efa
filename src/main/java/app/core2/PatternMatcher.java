package app.core2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A compiled regular expression that tests and matches whole strings. */
public final class PatternMatcher {
    private final Pattern pattern;

    public PatternMatcher(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /** Whether the whole input matches. */
    public boolean matches(String input) {
        // The entire input must fit; a match inside a longer string returns false.
        return pattern.matcher(input).matches();
    }

    /** The match of the whole input, or null when it does not match. */
    public PatternMatch match(String input) {
        Matcher matcher = pattern.matcher(input);
        // The match object is built only after matches() succeeds, because group values can be
        // read only then.
        return matcher.matches() ? new PatternMatch(matcher) : null;
    }
}

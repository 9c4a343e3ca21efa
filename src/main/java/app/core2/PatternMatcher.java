package app.core2;

/** PatternMatcher. */
public class PatternMatcher {
    public PatternMatcher() {
    }
}

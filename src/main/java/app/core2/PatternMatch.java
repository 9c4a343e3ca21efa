package app.core2;

/** PatternMatch. */
public class PatternMatch {
    public PatternMatch() {
    }

    public static class Parts {
    }
}

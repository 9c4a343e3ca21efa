package app.core2;

/** PatternParser. */
public class PatternParser {
    public PatternParser() {
    }
}

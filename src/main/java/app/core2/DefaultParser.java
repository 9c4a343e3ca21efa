package app.core2;

/** DefaultParser. */
public class DefaultParser {
    public DefaultParser() {
    }
}

package app.core2;

/** DefaultConfigProvider. */
public class DefaultConfigProvider {
    public DefaultConfigProvider() {
    }
}

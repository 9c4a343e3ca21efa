package app.core2;

/** DefaultServiceProvider. */
public class DefaultServiceProvider {
    public DefaultServiceProvider() {
    }
}

package app.core2;

/** FallbackRegistry. */
public class FallbackRegistry {
    public FallbackRegistry() {
    }
}

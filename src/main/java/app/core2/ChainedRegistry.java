package app.core2;

/** ChainedRegistry. */
public class ChainedRegistry {
    public ChainedRegistry() {
    }
}

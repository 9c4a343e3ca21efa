package app.core2;

/** A class registry that knows no class. */
public class EmptyClassRegistry implements ClassRegistry {
    @Override
    public boolean isRegistered(Class<?> clazz) {
        // Always false, so callers never reach getRegistry.
        return false;
    }

    @Override
    public ScanResult getRegistry(Class<?> clazz) {
        // Callers must check isRegistered first.
        throw new IllegalStateException("This should never be called.");
    }
}

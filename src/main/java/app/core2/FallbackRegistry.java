package app.core2;

/** A registry that adapts no class. */
public final class FallbackRegistry implements TypeAdapterRegistry {
    @Override
    public boolean isAdaptable(Class<?> type) {
        return false;
    }

    @Override
    public AdapterInfo getAdapter(Class<?> type) {
        // isAdaptable is always false, so a caller that checks it first never reaches here.
        throw new IllegalStateException("This should never be called.");
    }
}

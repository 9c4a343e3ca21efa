package app.core2;

/** Asks each of its registries in turn; the first that adapts a class gives its adapter. */
public final class ChainedRegistry implements TypeAdapterRegistry {
    private final TypeAdapterRegistry[] registries;

    /**
     * The array is kept as passed, not copied.
     */
    public ChainedRegistry(TypeAdapterRegistry... registries) {
        this.registries = registries;
    }

    @Override
    public boolean isAdaptable(Class<?> type) {
        for (TypeAdapterRegistry registry : registries) {
            if (registry.isAdaptable(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public AdapterInfo getAdapter(Class<?> type) {
        // Asked in array order. The first registry that adapts the type wins, even if a later one
        // could too.
        for (TypeAdapterRegistry registry : registries) {
            if (registry.isAdaptable(type)) {
                return registry.getAdapter(type);
            }
        }
        // Reached when no registry adapts the type, including when none were given.
        throw new UnsupportedOperationException("No factory is available for message type: " + type.getName());
    }
}

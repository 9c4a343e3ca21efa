package app.core2;

/** Supplies the shared empty extension registry. */
public final class ExtensionRegistryImpl {
    private ExtensionRegistryImpl() {
    }

    /**
     * Always the same shared empty registry, which holds no extensions.
     */
    public static ExtensionRegistry2 getInstance() {
        return ExtensionRegistry2.EMPTY_REGISTRY;
    }
}

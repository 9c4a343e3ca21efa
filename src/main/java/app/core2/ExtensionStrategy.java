package app.core2;

/** Hands out the extension schemas of lite and full messages; the messages of this app declare no extensions. */
public final class ExtensionStrategy {
    private ExtensionStrategy() {
    }

    /**
     * Lite and full share the one default schema, because no message declares extensions.
     */
    public static ExtensionSchema<?> lite() {
        return ServiceLocator.getDefaultSchema();
    }

    public static ExtensionSchema<?> full() {
        return ServiceLocator.getDefaultSchema();
    }
}

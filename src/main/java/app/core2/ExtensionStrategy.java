package app.core2;

/** Hands out the extension schemas of lite and full messages; the messages of this app declare no extensions. */
public final class ExtensionStrategy {
    private static final ExtensionSchema<?> EXTENSIONS = new DefaultServiceProvider();

    private ExtensionStrategy() {
    }

    public static ExtensionSchema<?> lite() {
        return EXTENSIONS;
    }

    public static ExtensionSchema<?> full() {
        return EXTENSIONS;
    }
}

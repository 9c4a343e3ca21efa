package app.core2;

/** Hands out the extension schemas of each syntax; the messages of this app declare no extensions. */
public final class ExtensionSchemaSource {
    private static final ExtensionSchema<?> EXTENSIONS = new DefaultServiceProvider();

    private ExtensionSchemaSource() {
    }

    public static ExtensionSchema<?> proto2Extensions() {
        return EXTENSIONS;
    }

    public static ExtensionSchema<?> proto3Extensions() {
        return EXTENSIONS;
    }
}

package app.core2;

/** Hands out the extension schemas of each syntax; the messages of this app declare no extensions. */
public final class ExtensionSchemaSource {
    private ExtensionSchemaSource() {
    }

    /**
     * Both syntaxes share the one default schema, because no message declares extensions.
     */
    public static ExtensionSchema<?> proto2Extensions() {
        return ServiceLocator.getDefaultSchema();
    }

    public static ExtensionSchema<?> proto3Extensions() {
        return ServiceLocator.getDefaultSchema();
    }
}

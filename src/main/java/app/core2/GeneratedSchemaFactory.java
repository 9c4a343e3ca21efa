package app.core2;

/** Creates the schema of a message class from its message info and the runtime's helpers. */
public final class GeneratedSchemaFactory {
    private GeneratedSchemaFactory() {
    }

    /**
     * Every message class gets a ReflectiveSchema built from messageClass alone.
     */
    public static <T> MessageSchema<T> create(Class<T> messageClass, ProgressState messageInfo, FieldFactory lists,
            MessageFactories instances, SchemaStrategy unknownFields, ExtensionSchema<?> extensions, MapFieldCodec maps) {
        return new ReflectiveSchema<>(messageClass);
    }
}

package app.core2;

/** Creates the schema of a message class from its message info and the runtime's helpers. */
public final class MessageSchemaFactory {
    private MessageSchemaFactory() {
    }

    public static <T> Schema<T> create(Class<T> messageType, ConfigProvider messageInfo, PlatformService instantiator,
            FieldSchema listSchema, ProtoFactory unknownFields, ExtensionSchema<?> extensions, ServiceImpl newInstances) {
        // A new schema is made on every call; nothing is cached.
        return new ReflectiveSchema<>(messageType);
    }
}

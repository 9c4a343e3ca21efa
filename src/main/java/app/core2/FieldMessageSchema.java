package app.core2;

/** Creates the schema of a message class from its message info and the runtime's accessors. */
public final class FieldMessageSchema {
    private FieldMessageSchema() {
    }

    public static <T> MessageSchema2<T> newSchema(Class<T> messageClass, TypeHandler messageInfo, ValueTransform instantiator,
            MemoryAccessor accessor, Object unknownFieldSchema, ExtensionSchema<?> extensionSchema, MapFieldCodec mapFieldCodec) {
        // Only the class is used; every other argument is ignored.
        return new ReflectiveSchema<>(messageClass);
    }
}

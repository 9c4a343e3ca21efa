package app.core2;

/** Creates the schema of a message-set message. */
public final class MessageSetSchema {
    private MessageSetSchema() {
    }

    public static <T> MessageSchema2<T> newSchema(Object unknownFieldSchema, ExtensionSchema<?> extensionSchema, Object defaultInstance) {
        // Always throws, so no message-set schema is ever built; the arguments are ignored.
        throw new UnsupportedOperationException("Message sets are not supported.");
    }
}

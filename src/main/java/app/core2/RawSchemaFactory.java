package app.core2;

/** Creates the schemas of message-set messages, which this build does not support. */
public final class RawSchemaFactory {
    private RawSchemaFactory() {
    }

    public static <T> MessageSchema<T> create(SchemaStrategy unknownFields, ExtensionSchema<?> extensions, Object defaultInstance) {
        // Every call throws; none of the arguments is read.
        throw new UnsupportedOperationException("Message sets are not supported.");
    }
}

package app.core2;

/** Creates the schemas of message-set messages, which this build does not support. */
public final class ProtoSchemas {
    private ProtoSchemas() {
    }

    /**
     * Every call throws; none of the arguments is read.
     */
    public static <T> Schema<T> create(ProtoFactory factory, ExtensionSchema<?> extensions, Object defaultInstance) {
        throw new UnsupportedOperationException("Message sets are not supported.");
    }
}

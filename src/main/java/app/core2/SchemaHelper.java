package app.core2;

/** Checks message classes and hands out the unknown-field strategies of each kind of message. */
public final class SchemaHelper {
    /**
     * Created once; the accessors always return the same instances, so they can be compared by
     * identity.
     */
    private static final SchemaStrategy LITE = new SchemaStrategy("lite");
    private static final SchemaStrategy DESCRIPTOR = new SchemaStrategy("descriptor");
    private static final SchemaStrategy DEFAULT = new SchemaStrategy("default");

    private SchemaHelper() {
    }

    public static void checkMessageType(Class<?> messageClass) {
        // A class passes if it is assignable to either type; otherwise the exception names it.
        if (!GeneratedMessage3.class.isAssignableFrom(messageClass) && !ErrorInfo.class.isAssignableFrom(messageClass)) {
            throw new IllegalArgumentException("Message classes must extend GeneratedMessage3 or be messages: " + messageClass.getName());
        }
    }

    public static SchemaStrategy liteSchema() {
        return LITE;
    }

    public static SchemaStrategy descriptorSchema() {
        return DESCRIPTOR;
    }

    public static SchemaStrategy defaultSchema() {
        return DEFAULT;
    }
}

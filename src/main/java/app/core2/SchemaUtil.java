package app.core2;

/** Checks message classes and hands out the unknown-field schemas of each syntax. */
public final class SchemaUtil {
    /**
     * Plain tokens, each returned as the same instance, so callers can only compare them by
     * identity.
     */
    private static final Object PROTO2 = new Object();
    private static final Object PROTO3 = new Object();
    private static final Object LITE = new Object();

    private SchemaUtil() {
    }

    public static void checkMessageClass(Class<?> messageClass) {
        // A class passes if it is assignable to either type.
        if (!GeneratedMessage4.class.isAssignableFrom(messageClass) && !MessageWriter.class.isAssignableFrom(messageClass)) {
            throw new IllegalArgumentException("Message classes must extend GeneratedMessage4 or be MessageWriters");
        }
    }

    public static Object proto2FieldSchema() {
        return PROTO2;
    }

    public static Object proto3FieldSchema() {
        return PROTO3;
    }

    public static Object liteFieldSchema() {
        return LITE;
    }
}

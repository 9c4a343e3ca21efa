package app.core2;

/** Checks message classes and hands out the unknown-field handlers of each syntax. */
public final class ProtoFactories {
    /**
     * One instance per syntax, created once; each getter returns the same object on every call.
     */
    private static final ProtoFactory PROTO2 = new ProtoFactory("proto2");
    private static final ProtoFactory PROTO3 = new ProtoFactory("proto3");
    private static final ProtoFactory REFLECTIVE = new ProtoFactory("reflective");

    private ProtoFactories() {
    }

    /**
     * Accepts subclasses and implementers of any of the three types; anything else fails at once
     * with the class name in the message.
     */
    public static void checkMessageType(Class<?> messageType) {
        if (!TaggedValue.class.isAssignableFrom(messageType) && !MessageWriter.class.isAssignableFrom(messageType)
                && !ErrorInfo.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Message classes must extend TaggedValue or be messages: " + messageType.getName());
        }
    }

    public static ProtoFactory proto2Factory() {
        return PROTO2;
    }

    public static ProtoFactory proto3Factory() {
        return PROTO3;
    }

    public static ProtoFactory reflectiveFactory() {
        return REFLECTIVE;
    }
}

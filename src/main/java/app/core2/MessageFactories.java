package app.core2;

/** Creates new instances of generated or of plain message classes. */
public final class MessageFactories {
    private static final MessageFactories GENERATED = new MessageFactories();
    /**
     * Both instances behave the same; only their identity tells them apart.
     */
    private static final MessageFactories PLAIN = new MessageFactories();

    private MessageFactories() {
    }

    public static MessageFactories generatedMessages() {
        return GENERATED;
    }

    public static MessageFactories plainMessages() {
        return PLAIN;
    }

    public Object newInstance(Object defaultInstance) {
        // Whichever factory is used, the work is done by NewInstances.
        return NewInstances.newInstance(defaultInstance);
    }
}

package app.core2;

/** Asks each of its factories in turn; the first that supports a class gives its message info. */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    private final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory[] factories) {
        this.factories = factories;
    }

    @Override
    public boolean isSupported(Class<?> type) {
        // Order matters: the earliest factory that supports a class wins, here and in
        // messageInfoFor.
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ProgressState messageInfoFor(Class<?> type) {
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(type)) {
                return factory.messageInfoFor(type);
            }
        }
        // Reached for an unsupported type, and always when the factory array is empty; check
        // isSupported first.
        throw new UnsupportedOperationException("No factory is available for message type: " + type.getName());
    }
}

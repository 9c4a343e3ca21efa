package app.core2;

/** Base of the builders of AbstractMessage and AbstractMessageLite messages. */
public abstract class MessageBuilder<MessageType, BuilderType> implements LiteBuilder, Cloneable {
    public abstract boolean isInitialized();

    public abstract Object buildPartial();

    public abstract Object getDefaultInstanceForType();

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy; Cloneable keeps super.clone from throwing.
        return super.clone();
    }
}

package app.core2;

/** Base of the generated lite messages of this family; it shares the runtime of GeneratedMessage. */
public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>>
        extends GeneratedMessage<MessageType, BuilderType> implements MessageLiteOrBuilder {

    /** Builds messages of one class by editing a private copy. */
    public static class Builder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends Builder<MessageType, BuilderType>>
            extends GeneratedMessage.GeneratedBuilder<MessageType, BuilderType> implements MessageLiteOrBuilder, MessageLiteMarker {
        public Builder(MessageType defaultInstance) {
            super(defaultInstance);
        }

        /**
         * Returns the defaultInstance held by GeneratedBuilder, typed as ErrorInfo.
         */
        public final ErrorInfo getPolicy() {
            return defaultInstance;
        }

        /**
         * Answers exactly as isInitialized() does.
         */
        public final boolean isAvailable() {
            return isInitialized();
        }
    }

    /** Parser handle of a message class. */
    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> extends GeneratedMessage.DefaultParser<T> {
        /**
         * The default instance is handed to DefaultParser unchanged.
         */
        public DefaultInstanceBasedParser(T defaultInstance) {
            super(defaultInstance);
        }
    }
}

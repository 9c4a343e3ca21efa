package app.core2;

/**
 * Base of the generated lite messages of this family: keeps each class's default instance, answers the
 * dynamic-method codes (1/2 memoized init state, 3 message info, 4 new instance, 5 new builder, 6 default
 * instance, 7 parser) that the subclasses implement, and gives builders copy-on-write editing.
 */
public abstract class PackedMessage<MessageType extends PackedMessage<MessageType, BuilderType>, BuilderType extends PackedMessage.Builder<MessageType, BuilderType>>
        extends LiteMessageBase<MessageType, BuilderType> implements PackedMessageOrBuilder {

    /** Builds messages of one class by editing a private copy. */
    public static class Builder<MessageType extends PackedMessage<MessageType, BuilderType>, BuilderType extends Builder<MessageType, BuilderType>>
            extends LiteMessageBase.BaseBuilder<MessageType, BuilderType> implements PackedMessageOrBuilder {

        /**
         * The default instance passed here is the one kept by the message class, so each builder
         * is tied to that class.
         */
        public Builder(MessageType defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Parser handle of a message class; the parsing itself goes through the class's schema. */
    public static class DefaultParser<T extends PackedMessage<T, ?>> extends LiteMessageBase.DefaultParser<T> {

        /**
         * Takes the class's default instance, which ties this parser to that message class.
         */
        public DefaultParser(T defaultInstance) {
            super(defaultInstance);
        }
    }
}

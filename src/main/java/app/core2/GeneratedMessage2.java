package app.core2;

/**
 * Base of the generated lite messages of this family: keeps each class's default instance, answers the
 * dynamic-method codes (1/2 memoized init state, 3 message info, 4 new instance, 5 new builder, 6 default
 * instance, 7 parser) that the subclasses implement, and gives builders copy-on-write editing.
 */
public abstract class GeneratedMessage2<MessageType extends GeneratedMessage2<MessageType, BuilderType>, BuilderType extends GeneratedMessage2.GeneratedBuilderLite<MessageType, BuilderType>>
        extends LiteMessageBase<MessageType, BuilderType> implements ConfigOrBuilder {

    /** Builds messages of one class by editing a private copy. */
    public static class GeneratedBuilderLite<MessageType extends GeneratedMessage2<MessageType, BuilderType>, BuilderType extends GeneratedBuilderLite<MessageType, BuilderType>>
            extends LiteMessageBase.BaseBuilder<MessageType, BuilderType> implements ConfigOrBuilder {

        /**
         * All state lives in the base builder. This class adds only the ConfigOrBuilder type.
         */
        public GeneratedBuilderLite(MessageType defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Parser handle of a message class; the parsing itself goes through the class's schema. */
    public static class DefaultInstanceProviderLite<T extends GeneratedMessage2<T, ?>> extends LiteMessageBase.DefaultParser<T> {

        /**
         * Adds nothing to the base parser except the bound to GeneratedMessage2.
         */
        public DefaultInstanceProviderLite(T defaultInstance) {
            super(defaultInstance);
        }
    }
}

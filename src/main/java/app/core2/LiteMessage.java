package app.core2;

/**
 * Base of the generated lite messages of this family: keeps each class's default instance, answers the
 * dynamic-method codes (1/2 memoized init state, 3 message info, 4 new instance, 5 new builder, 6 default
 * instance, 7 parser) that the subclasses implement, and gives builders copy-on-write editing.
 */
public abstract class LiteMessage<MessageType extends LiteMessage<MessageType, BuilderType>, BuilderType extends LiteMessage.GeneratedBuilder<MessageType, BuilderType>>
        extends LiteMessageBase<MessageType, BuilderType> implements MessageView {

    /** Describes an extension field of these messages: its number and its field type. */
    public static final class ExtensionDescriptor implements FieldInfo<ExtensionDescriptor> {
        private final int number;
        private final FieldType type;

        /**
         * Both values are fixed here. equals is not overridden, so two descriptors with the same
         * number are different objects that still compare as 0.
         */
        public ExtensionDescriptor(int number, FieldType type) {
            this.number = number;
            this.type = type;
        }

        @Override
        public int getNumber() {
            return number;
        }

        public FieldType getType() {
            return type;
        }

        @Override
        public int compareTo(ExtensionDescriptor other) {
            // Orders by field number only. Integer.compare avoids the overflow that subtracting
            // the numbers could give.
            return Integer.compare(number, other.number);
        }
    }


    /** Builds messages of one class by editing a private copy. */
    public static class GeneratedBuilder<MessageType extends LiteMessage<MessageType, BuilderType>, BuilderType extends GeneratedBuilder<MessageType, BuilderType>>
            extends LiteMessageBase.BaseBuilder<MessageType, BuilderType> implements MessageView {

        /**
         * The base builder starts from a fresh mutable instance made by the default instance.
         */
        public GeneratedBuilder(MessageType defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Parser handle of a message class; the parsing itself goes through the class's schema. */
    public static class DefaultParser<T extends LiteMessage<T, ?>> extends LiteMessageBase.DefaultParser<T> {

        /**
         * Holds only the default instance; no parsing is done in this class.
         */
        public DefaultParser(T defaultInstance) {
            super(defaultInstance);
        }
    }
}

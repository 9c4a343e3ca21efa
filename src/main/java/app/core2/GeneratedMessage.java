package app.core2;

/**
 * Base of the generated lite messages of this family: keeps each class's default instance, answers the
 * dynamic-method codes (1/2 memoized init state, 3 message info, 4 new instance, 5 new builder, 6 default
 * instance, 7 parser) that the subclasses implement, and gives builders copy-on-write editing.
 */
public abstract class GeneratedMessage<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends GeneratedMessage.GeneratedBuilder<MessageType, BuilderType>>
        extends LiteMessageBase<MessageType, BuilderType> implements MessageLite, ErrorInfo {

    /**
     * Both this and getStatusCode return the same value as getSerializedSize.
     */
    public final int getEncodedSize() {
        return getSerializedSize();
    }

    public final int getStatusCode() {
        return getSerializedSize();
    }

    public final void writeTo(ResponseWriter output) throws java.io.IOException {
        // Always throws. Messages of this class cannot be written to a ResponseWriter.
        throw new UnsupportedOperationException("No schema for " + getClass().getName());
    }

    public final ByteString3 getHeaders() {
        return new LiteralByteString2(toByteArray());
    }

    public final HttpBody getBody() {
        // This cast succeeds for builders of this family, because GeneratedBuilder implements
        // HttpBody.
        return (HttpBody) createBuilder();
    }

    public final ErrorInfo getPolicy() {
        // The default instance belongs to this family, which implements ErrorInfo.
        return (ErrorInfo) getDefaultInstanceForType();
    }

    public final boolean isAvailable() {
        return isInitialized();
    }

    /** Builds messages of one class by editing a private copy. */
    public static class GeneratedBuilder<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends GeneratedBuilder<MessageType, BuilderType>>
            extends LiteMessageBase.BaseBuilder<MessageType, BuilderType> implements MessageLite, HttpBody {

        public GeneratedBuilder(MessageType defaultInstance) {
            super(defaultInstance);
        }

        public final byte[] toByteArray() {
            // Each call builds a message first and then serializes that message.
            return build().toByteArray();
        }

        public final void writeTo(CodedOutputStream output) throws java.io.IOException {
            build().writeTo(output);
        }

        public final int getSerializedSize() {
            return build().getSerializedSize();
        }

        public final ByteString2 toByteString() {
            return build().toByteString();
        }
    }

    /** Builder of the same kind under another name. */
    public static class BaseBuilder<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends BaseBuilder<MessageType, BuilderType>> extends GeneratedBuilder<MessageType, BuilderType> {
        /**
         * Adds nothing. It only gives the builder a second name.
         */
        public BaseBuilder(MessageType defaultInstance) {
            super(defaultInstance);
        }
    }

    /** A message that can carry extensions. */
    public abstract static class ExtendableMessage<MessageType extends ExtendableMessage<MessageType, BuilderType>, BuilderType extends ExtendableBuilder<MessageType, BuilderType>> extends GeneratedMessage<MessageType, BuilderType> {
        /**
         * Every instance starts with ExtensionSet.empty().
         */
        public ExtensionSet extensions = ExtensionSet.empty();
    }

    /** Builder of a message that can carry extensions. */
    public static class ExtendableBuilder<MessageType extends ExtendableMessage<MessageType, BuilderType>, BuilderType extends ExtendableBuilder<MessageType, BuilderType>> extends GeneratedBuilder<MessageType, BuilderType> {
        public ExtendableBuilder(MessageType defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Parser handle of a message class; the parsing itself goes through the class's schema. */
    public static class DefaultParser<T extends GeneratedMessage<T, ?>> extends LiteMessageBase.DefaultParser<T> {

        public DefaultParser(T defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Parser of the same kind under another name. */
    public static class DefaultInstanceParser<T extends GeneratedMessage<T, ?>> extends DefaultParser<T> {
        public DefaultInstanceParser(T defaultInstance) {
            super(defaultInstance);
        }
    }
}

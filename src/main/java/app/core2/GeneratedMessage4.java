/*
 * Base for messages whose per-type behaviour is reached through the numbered dynamicMethod hook.
 * Encoding, size, equality, hashing and initialization checks are delegated to the schema that
 * SchemaRegistry returns for the message. Default instances live in a shared map keyed by class
 * and are filled by getDefaultInstance or registerDefaultInstance. Builder holds one working
 * message: buildPartial or build freezes it and sets isBuilt, and the next mergeFrom copies it
 * first so the frozen message stays as it was. ExtendableBuilder extends the same cycle to the
 * extension set, freezing it on build and cloning it on copy.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage4<MessageType extends GeneratedMessage4<MessageType, BuilderType>, BuilderType extends GeneratedMessage4.Builder<MessageType, BuilderType>> extends AbstractMessageLite<MessageType, BuilderType> {
    /**
     * Keyed by message class and shared by every thread. A ConcurrentHashMap lets
     * getDefaultInstance and registerDefaultInstance read and write it concurrently.
     */
    private static Map<Object, GeneratedMessage4<?, ?>> defaultInstances = new ConcurrentHashMap();
    public UnknownFieldStore unknownFields;
    /**
     * Cached serialized size. The constructor sets it to -1, which means not yet computed.
     */
    private int memoizedSize2;

    public static abstract class ExtendableMessage<MessageType extends GeneratedMessage4.ExtendableMessage<MessageType, BuilderType>, BuilderType extends GeneratedMessage4.ExtendableBuilder<MessageType, BuilderType>> extends GeneratedMessage4<MessageType, BuilderType> implements MessageLiteOrBuilder {
        /**
         * Starts as ExtensionSet.empty(). ExtendableBuilder freezes it when building and replaces
         * it with a clone when copying.
         */
        public ExtensionSet<GeneratedMessage4.UnsupportedOps> extensions = ExtensionSet.empty();
    }

    /**
     * All eight methods throw NoSuchMethodError, so this type serves only as the extension type
     * argument and must never be queried.
     */
    static final class UnsupportedOps implements ExtensionDescriptor {
        @Override
        public final int getNumber() {
            throw new NoSuchMethodError();
        }

        @Override
        public final ValueKind getJavaType() {
            throw new NoSuchMethodError();
        }

        @Override
        public final FieldKind getFieldType() {
            throw new NoSuchMethodError();
        }

        @Override
        public final boolean isRepeated() {
            throw new NoSuchMethodError();
        }

        @Override
        public final LiteBuilder mergeBuilderFrom(LiteBuilder target, MessageWriter source) {
            throw new NoSuchMethodError();
        }

        @Override
        public final MutableMessage mergeMutableFrom(MutableMessage target, MutableMessage source) {
            throw new NoSuchMethodError();
        }

        @Override
        public final boolean isPacked() {
            throw new NoSuchMethodError();
        }

        @Override
        public final int compareTo(Object o) {
            throw new NoSuchMethodError();
        }
    }

    protected static final class DefaultParser<T extends GeneratedMessage4<T, ?>> extends ParserBase<T> {
        public DefaultParser(T defaultInstance) {
        }
    }

    public static final class FieldNumbers {
        private static final int[] fieldNumbers = new int[]{1, 2, 3, 4, 5, 6, 7};

        /**
         * Returns a copy so callers cannot change the shared array. Each call allocates a new
         * seven-element array.
         */
        public static int[] getFieldNumbers() {
            return (int[]) fieldNumbers.clone();
        }
    }

    public static class ExtendableBuilder<MessageType extends ExtendableMessage<MessageType, BuilderType>, BuilderType extends ExtendableBuilder<MessageType, BuilderType>> extends Builder<MessageType, BuilderType> implements MessageLiteOrBuilder {
        public ExtendableBuilder(MessageType messageType) {
            super(messageType);
        }

        @Override
        public MessageWriter buildPartial() {
            GeneratedMessage4 result;
            if (this.isBuilt) {
                result = this.message;
            } else {
                ((ExtendableMessage) this.message).extensions.makeImmutable();
                result = super.getMutableMessage();
            }
            return (ExtendableMessage) result;
        }

        @Override
        public void copyOnWrite() {
            try {
                // The base copy builds a new message from the old one. Its extensions reference is
                // then replaced by a clone, so the new message does not share a set that
                // buildPartial may have frozen.
                super.copyOnWrite();
                GeneratedMessage4 messageType = this.message;
                ((ExtendableMessage) messageType).extensions = (ExtensionSet) ((ExtendableMessage) this.message).extensions.clone();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public MessageType getMutableMessage() {
            // Goes through buildPartial so that the extension set is frozen along with the
            // message.
            return (MessageType) (ExtendableMessage) buildPartial();
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static class Builder<MessageType extends GeneratedMessage4<MessageType, BuilderType>, BuilderType extends Builder<MessageType, BuilderType>> extends MessageBuilder<MessageType, BuilderType> {
        private final MessageType defaultInstance;
        /**
         * The working message. copyOnWrite replaces it, and getMutableMessage freezes it in place.
         */
        public MessageType message;
        /**
         * True once the working message has been frozen and may have been handed out. mergeFrom
         * checks this flag to copy before writing.
         */
        public boolean isBuilt;

        public void copyOnWrite() {
            // Takes a new message from dynamicMethod(4), merges the current message into it, then
            // swaps it in. The old object is left untouched for anyone holding it.
            GeneratedMessage4 message = (GeneratedMessage4) this.message.dynamicMethod(4, null, null);
            MessageType oldMessage = this.message;
            SchemaRegistry.getInstance().schemaFor(message).mergeFrom(message, oldMessage);
            this.message = (MessageType) message;
        }

        @Override
        public final boolean isInitialized() {
            // Passes false, so checking the builder's working message never stores a memoized
            // result on it.
            return GeneratedMessage4.checkInitialized(this.message, false);
        }

        public MessageWriter build() {
            // buildPartial freezes the message first, so even when the check fails and
            // NotInitializedException is thrown, the builder is left in the built state.
            GeneratedMessage4 generatedMessageWriter = (GeneratedMessage4) buildPartial();
            if (generatedMessageWriter.isInitialized()) {
                return generatedMessageWriter;
            }
            throw new NotInitializedException();
        }

        public Builder(MessageType defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.message = (MessageType) defaultInstance.dynamicMethod(4, null, null);
            // Because isBuilt starts false, the first mergeFrom writes straight into the message
            // from dynamicMethod(4) without copying.
            this.isBuilt = false;
        }

        private static void mergeMessage(GeneratedMessage4 message, GeneratedMessage4 other) {
            SchemaRegistry.getInstance().schemaFor(message).mergeFrom(message, other);
        }

        public final BuilderType mergeFrom(MessageType other) {
            // Copying before merging keeps a message already returned by build or buildPartial
            // unchanged. Example: build() followed by mergeFrom(x) copies once, and a later
            // mergeFrom(y) merges straight into that copy, since isBuilt is now false.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            mergeMessage(this.message, other);
            return (BuilderType) this;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone starts from a new builder obtained from the default instance and receives
            // this builder's content. Calling buildPartial here freezes this builder's message, so
            // this builder's next mergeFrom will copy.
            Builder builder = (Builder) this.defaultInstance.dynamicMethod(5, null, null);
            builder.mergeFrom((GeneratedMessage4) buildPartial());
            return builder;
        }

        @Override
        public MessageWriter buildPartial() {
            return getMutableMessage();
        }

        public MessageType getMutableMessage() {
            // Only the first call freezes the message through its schema. Later calls return the
            // same object without repeating that work.
            if (this.isBuilt) {
                return this.message;
            }
            MessageType current = this.message;
            SchemaRegistry.getInstance().schemaFor(current).makeImmutable(current);
            this.isBuilt = true;
            return this.message;
        }

        @Override
        public final MessageWriter getDefaultInstanceForType() {
            return this.defaultInstance;
        }
    }

    /**
     * Single per-type hook selected by the int. Here, 1 and 2 serve the initialization memo, the
     * result of 4 becomes a working message, 5 is cast to a builder, 6 to the default instance and
     * 7 to the parser.
     */
    public abstract Object dynamicMethod(int i, Object obj, Object obj2);

    /**
     * Unwraps InvocationTargetException: a RuntimeException or Error thrown by the target is
     * rethrown unchanged, and any other cause is wrapped in a RuntimeException. An
     * IllegalAccessException is wrapped the same way.
     */
    public static Object invokeMethod(Method method, Object object, Object... args) {
        Object result;
        try {
            result = method.invoke(object, args);
            return result;
        } catch (IllegalAccessException illegalAccessException) {
            throw new RuntimeException(NativeBridge.___78(13388), illegalAccessException);
        } catch (InvocationTargetException invocationTargetException) {
            Throwable cause = invocationTargetException.getCause();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            }
            if (cause instanceof Error) {
                throw ((Error) cause);
            }
            throw new RuntimeException(NativeBridge.___78(13387), cause);
        }
    }

    public final <MessageType extends GeneratedMessage4<MessageType, BuilderType>, BuilderType extends Builder<MessageType, BuilderType>> BuilderType newBuilder() {
        return (BuilderType) dynamicMethod(5, null, null);
    }

    public static <T extends GeneratedMessage4<?, ?>> T getDefaultInstance(Class<T> cls) {
        GeneratedMessage4 generatedMessage4 = (GeneratedMessage4) defaultInstances.get(cls);
        if (generatedMessage4 == null) {
            // On a miss, loading the class with initialization enabled lets its static
            // initializers run, and these may call registerDefaultInstance. The map is then read
            // again.
            try {
                Class.forName(cls.getName(), true, cls.getClassLoader());
                generatedMessage4 = (GeneratedMessage4) defaultInstances.get(cls);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(NativeBridge.___78(13386), e);
            }
        }
        if (generatedMessage4 == null) {
            // If the instance is still missing, one is obtained from UnsafeAllocator and asked for
            // dynamicMethod(6), and the result is cached. A null result throws
            // IllegalStateException.
            generatedMessage4 = (GeneratedMessage4) ((GeneratedMessage4) UnsafeAllocator.allocateInstance(cls)).dynamicMethod(6, null, null);
            if (generatedMessage4 != null) {
                defaultInstances.put(cls, generatedMessage4);
            } else {
                throw new IllegalStateException();
            }
        }
        return (T) generatedMessage4;
    }

    public static <T extends GeneratedMessage4<?, ?>> void registerDefaultInstance(Class<T> defaultInstanceClass, T defaultInstance) {
        // Overwrites any earlier entry for the same class.
        defaultInstances.put(defaultInstanceClass, defaultInstance);
    }

    @Override
    public final boolean isInitialized() {
        // Passes true, so the computed answer is stored through dynamicMethod(2).
        return checkInitialized((MessageType) this, true);
    }

    public static final <T extends GeneratedMessage4<T, ?>> boolean checkInitialized(T message, boolean shouldMemoize) {
        // dynamicMethod(1) returns the memo byte: 1 means known initialized, 0 means known not
        // initialized, and any other value forces a schema check.
        byte byteValue = ((Byte) message.dynamicMethod(1, null, null)).byteValue();
        if (byteValue == (byte) 1) {
            return true;
        }
        if (byteValue == (byte) 0) {
            return false;
        }
        boolean initialized = SchemaRegistry.getInstance().schemaFor(message).isInitialized(message);
        if (shouldMemoize) {
            // Stores the outcome by passing the message itself when it is initialized and null
            // when it is not.
            message.dynamicMethod(2, initialized ? message : null, null);
        }
        return initialized;
    }

    @Override
    public String toString() {
        return MessageFormatter.describe(this, super.toString());
    }

    @Override
    public final MessageWriter getDefaultInstanceForType() {
        return (GeneratedMessage4) dynamicMethod(6, null, null);
    }

    @Override
    public final void writeTo(CodedWriter output) throws IOException {
        // Wraps the coded writer in an OutputWriter and lets this type's schema write the fields.
        SchemaRegistry.getInstance().schemaFor(this).writeTo(this, OutputWriter.forOutput(output));
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks an unknown size. The schema computes it once, and later calls return the stored
        // value until setMemoizedSize changes it.
        if (this.memoizedSize2 == -1) {
            this.memoizedSize2 = SchemaRegistry.getInstance().schemaFor(this).computeSerializedSize(this);
        }
        return this.memoizedSize2;
    }

    @Override
    public final void setMemoizedSize(int size) {
        this.memoizedSize2 = size;
    }

    @Override
    public final int getSerializedSize2() {
        // Reads the stored value without computing it, so it stays -1 until getSerializedSize or
        // setMemoizedSize sets it.
        return this.memoizedSize2;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // An exact class match is required, so instances of different classes are never equal,
        // even when their fields match.
        if (getClass() != object.getClass()) {
            return false;
        }
        return SchemaRegistry.getInstance().schemaFor(this).messagesEqual(this, (GeneratedMessage4) object);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited memoizedSize field, with 0 meaning not computed. A
        // message whose hash really is 0 therefore recomputes it on every call.
        int i = this.memoizedSize;
        if (i != 0) {
            return i;
        }
        i = SchemaRegistry.getInstance().schemaFor(this).computeHashCode(this);
        this.memoizedSize = i;
        return i;
    }

    @Override
    public final MessageParser getParser() {
        return (MessageParser) dynamicMethod(7, null, null);
    }

    @Override
    public final LiteBuilder newBuilderForType() {
        return newBuilder();
    }

    public GeneratedMessage4() {
        // Every message starts with no unknown fields and an uncomputed size.
        this.unknownFields = UnknownFieldStore.empty();
        this.memoizedSize2 = -1;
    }
}

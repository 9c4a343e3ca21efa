package app.core2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages of this family: keeps each class's default instance, answers the
 * dynamic-method codes (1/2 memoized init state, 3 message info, 4 new instance, 5 new builder, 6 default
 * instance, 7 parser) that the subclasses implement, and gives builders copy-on-write editing.
 */
public abstract class LiteMessageBase<MessageType extends LiteMessageBase<MessageType, BuilderType>, BuilderType extends LiteMessageBase.BaseBuilder<MessageType, BuilderType>>
         {
    /**
     * Concurrent map, since the static initializers of different classes may register at the same
     * time. A later registration for a class replaces the earlier one.
     */
    private static final Map<Class<?>, LiteMessageBase<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    /** 1 known initialized, 0 known not, -1 unknown. */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; copyOnWrite resets it on each copy.
     */
    public int memoizedSerializedSize = -1;

    public static <T extends LiteMessageBase<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    /**
     * Same as registerDefaultInstance.
     */
    public static <T extends LiteMessageBase<?, ?>> void registerDefault(Class<T> type, T instance) {
        registerDefaultInstance(type, instance);
    }

    /** The default instance of the class, running its static initializer first if need be. */
    public static <T extends LiteMessageBase<?, ?>> T defaultInstanceFor(Class<T> type) {
        LiteMessageBase<?, ?> instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                // Initializing the class runs its static block, which registers the default
                // instance; the map is then read again.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstances.get(type);
        }
        // Reached when the class's initializer did not register an instance.
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + type.getName());
        }
        return type.cast(instance);
    }

    public static <T extends LiteMessageBase<?, ?>> T getDefaultInstance(Class<T> type) {
        return defaultInstanceFor(type);
    }

    /**
     * Subclasses answer one of the dispatch methods below; each default hands the call on to the next
     * spelling, so whichever one a subclass overrides is reached.
     */
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The chain runs dynamicMethod, dispatch(int), dispatch(MethodType), dispatchMethod, dyna,
        // dynamicMethod2 and then invokeMethod, which throws. A subclass that overrides none of
        // them gets UnsupportedOperationException. The number keeps its value through the
        // MethodType round trip; a number outside 1 to MethodType.values().length throws
        // ArrayIndexOutOfBoundsException.
        return dispatch(method, arg0, arg1);
    }

    public Object dispatch(int method, Object arg0, Object arg1) {
        return dispatch(MethodType.values()[method - 1], arg0, arg1);
    }

    public Object dispatch(MethodType method, Object arg0, Object arg1) {
        return dispatchMethod(method.ordinal() + 1, arg0, arg1);
    }

    public Object dispatchMethod(int method, Object arg0, Object arg1) {
        return dyna(method, arg0, arg1);
    }

    public Object dyna(int method, Object arg0, Object arg1) {
        return dynamicMethod2(method, arg0, arg1);
    }

    public Object dynamicMethod2(int method, Object arg0, Object arg1) {
        return invokeMethod(method, arg0, arg1);
    }

    public Object invokeMethod(int method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException();
    }

    public final MessageType newMutableInstance() {
        return (MessageType) dynamicMethod(4, null, null);
    }

    public final BuilderType createBuilder() {
        return (BuilderType) dynamicMethod(5, null, null);
    }

    public final BuilderType newBuilderForType() {
        return createBuilder();
    }

    public final BuilderType toBuilder() {
        BuilderType builder = createBuilder();
        // Only non-default values of this message reach the new builder; lists are appended.
        builder.mergeFrom((MessageType) this);
        return builder;
    }

    public final MessageType getDefaultInstanceForType() {
        return (MessageType) dynamicMethod(6, null, null);
    }

    public final boolean isInitialized() {
        // Only a cached true is trusted; a cached 0 is asked again each time.
        if (memoizedIsInitialized == 1) {
            return true;
        }
        Object cached = dynamicMethod(1, null, null);
        // Anything but a Byte counts as initialized; only a Byte 0 means not initialized.
        boolean initialized = !(cached instanceof Byte) || ((Byte) cached).byteValue() != 0;
        memoizedIsInitialized = (byte) (initialized ? 1 : 0);
        return initialized;
    }

    /** The message info that the subclass builds for its schema. */
    public static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    public static <L> L emptyProtobufList() {
        return ProtoArrayList.emptyProtobufList();
    }

    /** A mutable copy of a repeated field's list. */
    public static <L> L mutableCopy(L list) {
        return ProtoArrayList.mutableCopy(list);
    }

    public static <L> L makeMutableCopy(L list) {
        return ProtoArrayList.mutableCopy(list);
    }

    /** Copies every instance field of one message into another of the same class. */
    static void copyFields(Object from, Object to) {
        // Walks up to Object, so the memo fields of this base are copied too. The copy is shallow:
        // lists and nested messages are shared.
        for (Class<?> c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    // Needed because the fields are private to each subclass.
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Merges the set fields of other into target: non-default values replace, lists are appended. */
    static void mergeFields(Object target, Object other) {
        // A value equal to its default is never copied, so a merge cannot reset a field to its
        // default.
        Object defaults = ((LiteMessageBase<?, ?>) other).getDefaultInstanceForType();
        // Stops before LiteMessageBase, so the memo fields are not merged, unlike in copyFields.
        for (Class<?> c = other.getClass(); c != null && c != LiteMessageBase.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(other);
                    Object defaultValue = defaults == null ? null : field.get(defaults);
                    // Lists are appended into a mutable copy of the target's list; an empty list
                    // from other changes nothing.
                    if (value instanceof java.util.List && field.get(target) instanceof java.util.List) {
                        if (!((java.util.List<?>) value).isEmpty()) {
                            java.util.List<Object> merged = ProtoArrayList.mutableCopy(field.get(target));
                            merged.addAll((java.util.List<?>) value);
                            field.set(target, merged);
                        }
                    } else if (field.getType() == int.class && field.getName().equals("zzc")) {
                        field.setInt(target, field.getInt(target) | field.getInt(other));
                    } else if (value != null && !value.equals(defaultValue)) {
                        field.set(target, value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Serialization needs the field layout of the message info, which this build does not hold. */
    public final int getSerializedSize() {
        throw new UnsupportedOperationException("No schema for " + getClass().getName());
    }

    public final byte[] toByteArray() {
        throw new UnsupportedOperationException("No schema for " + getClass().getName());
    }

    public final void writeTo(CodedOutputStream output) throws java.io.IOException {
        throw new UnsupportedOperationException("No schema for " + getClass().getName());
    }

    public final ByteString2 toByteString() {
        // Throws as well, since toByteArray always throws.
        return new LiteralByteString(toByteArray());
    }

    /** Builds messages of one class by editing a private copy. */
    public static class BaseBuilder<MessageType extends LiteMessageBase<MessageType, BuilderType>, BuilderType extends BaseBuilder<MessageType, BuilderType>>
            implements Cloneable {
        protected final MessageType defaultInstance;
        /**
         * instance and message are set together and point to the same object.
         */
        public MessageType instance;
        public MessageType message;
        public boolean isBuilt;

        public BaseBuilder(MessageType defaultInstance) {
            this.defaultInstance = defaultInstance;
            // Each builder edits its own new instance, never the shared default.
            this.instance = defaultInstance.newMutableInstance();
            this.message = this.instance;
            this.isBuilt = false;
        }

        /** Replaces the message by a fresh copy, so that a message handed out by build() stays as it was. */
        public void copyOnWrite() {
            MessageType copy = defaultInstance.newMutableInstance();
            copyFields(instance, copy);
            // The memo values were copied along with the fields and may no longer hold for edits,
            // so they are reset.
            copy.memoizedIsInitialized = -1;
            copy.memoizedSerializedSize = -1;
            this.instance = copy;
            this.message = copy;
        }

        public final void copyOnWriteInternal() {
            // A copy is made only after build has handed out the instance; before that, edits go
            // straight to it.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
        }

        public final void ensureMutable() {
            // Always copies, unlike copyOnWriteInternal.
            copyOnWrite();
        }

        public MessageType buildPartial() {
            // Marks the instance as handed out, so the next merge copies it first. No
            // initialization check is made here.
            isBuilt = true;
            return instance;
        }

        public MessageType build() {
            MessageType result = buildPartial();
            // Fails when the message reports itself not initialized; the builder is already marked
            // built by then.
            if (!result.isInitialized()) {
                throw new IllegalStateException("Message was missing required fields.");
            }
            return result;
        }

        public final BuilderType mergeFrom(MessageType other) {
            copyOnWriteInternal();
            mergeFields(instance, other);
            return (BuilderType) this;
        }

        public MessageType getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean isInitialized() {
            return instance.isInitialized();
        }

        @Override
        public BuilderType clone() {
            // The copy starts unbuilt with a fresh instance, but lists and nested messages are
            // shared through the shallow field copy.
            BuilderType copy = defaultInstance.createBuilder();
            copyFields(instance, copy.instance);
            return copy;
        }
    }

    /** Parser handle of a message class; the parsing itself goes through the class's schema. */
    public static class DefaultParser<T extends LiteMessageBase<T, ?>> implements ProtoParser<T>, LiteParser<T>, MessageParser<T>, MessageLiteParser<T>, Parser<T>, MessageParser4<T> {
        private final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            // Holds only the default instance; no parsing is done in this class.
            this.defaultInstance = defaultInstance;
        }

        public final T getDefaultInstance() {
            return defaultInstance;
        }
    }
}

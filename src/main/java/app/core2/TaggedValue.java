package app.core2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the messages that answer dynamic-method codes through invoke; it keeps each class's default
 * instance.
 */
public abstract class TaggedValue {
    /**
     * A concurrent map, because defaults may be registered and read from several threads while
     * classes initialize.
     */
    private static final Map<Class<?>, TaggedValue> defaultInstances = new ConcurrentHashMap<>();

    /** The kinds of dynamic-method operation, in number order. */
    public enum Kind {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE,
        NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
    }

    /** The dynamic-method operations, in number order. */
    public enum Action {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE,
        NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER;

        public static Action[] allValues() {
            return values();
        }
    }

    /** Answers the dynamic-method code (ordinal + 1). */
    public abstract Object invoke(int method, Object arg0, Object arg1);

    public static <T extends TaggedValue> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    /** The default instance of the class, running its static initializer first if need be. */
    public static <T extends TaggedValue> T instanceOf(Class<T> type) {
        TaggedValue instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                // forName with initialize set to true runs the class's static block, which may
                // register its default.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                // The class is already loaded through type, so it cannot be missing here.
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstances.get(type);
        }
        if (instance == null) {
            // Still missing: a bare instance made without a constructor is asked for its default
            // with code 6, GET_DEFAULT_INSTANCE (ordinal 5 plus 1).
            instance = (TaggedValue) ((TaggedValue) UnsafeAllocator.allocateInstance(type)).invoke(6, null, null);
            if (instance == null) {
                throw new IllegalStateException();
            }
            // Cached, so later calls skip the allocation.
            defaultInstances.put(type, instance);
        }
        return type.cast(instance);
    }
}

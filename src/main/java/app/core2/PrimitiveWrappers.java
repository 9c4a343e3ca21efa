package app.core2;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PrimitiveWrappers {

    /**
     * A map with primitive types as keys, and with wrapper types as values.
     *
     * <pre>{@code
     * boolean -> Boolean.class, byte -> Byte.class, etc...
     * }</pre>
     */
    private static final Map<Class<?>, Class<?>> primitiveToWrapper;

    static {
        // Nine pairs fit in capacity 16 without a rehash (threshold 12 at load 0.75).
        final Map<Class<?>, Class<?>> primToWrap = new HashMap<>(16);
        final Map<Type, Class<?>> wrapToPrim = new HashMap<>(16);

        add(primToWrap, wrapToPrim, boolean.class, Boolean.class);
        add(primToWrap, wrapToPrim, byte.class, Byte.class);
        add(primToWrap, wrapToPrim, char.class, Character.class);
        add(primToWrap, wrapToPrim, double.class, Double.class);
        add(primToWrap, wrapToPrim, float.class, Float.class);
        add(primToWrap, wrapToPrim, int.class, Integer.class);
        add(primToWrap, wrapToPrim, long.class, Long.class);
        add(primToWrap, wrapToPrim, short.class, Short.class);
        // void is included, so wrap(void.class) gives Void.class and isPrimitive(void.class) is
        // true.
        add(primToWrap, wrapToPrim, void.class, Void.class);

        primitiveToWrapper = Collections.unmodifiableMap(primToWrap);
        Collections.unmodifiableMap(wrapToPrim);
    }

    private static void add(final Map<Class<?>, Class<?>> forward,
          final Map<Type, Class<?>> backward,
          final Class<?> key,
          final Class<?> value) {
        forward.put(key, value);
        backward.put(value, key);
    }

    /**
     * Returns the wrapper class of a primitive type ({@code int.class -> Integer.class, etc.}). For any other
     * type, {@code type} is returned unchanged.
     */
    public static <T> Class<T> wrap(Class<T> type) {

        if (type == null) {
            throw new NullPointerException();
        }

        @SuppressWarnings("unchecked")
              final Class<T> wrapped = (Class<T>) primitiveToWrapper.get(type);
        // For example, int.class gives Integer.class, while String.class and Integer.class come
        // back as they are.
        return (wrapped == null) ? type : wrapped;
    }

    /**
     * Returns true if the given type is a primitive type.
     */
    public static boolean isPrimitive(Type primitive) {

        // Wrapper classes give false, for example Integer.class.
        return primitiveToWrapper.containsKey(primitive);
    }
}

package app.core2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A schema that works on a message's fields through reflection: it creates, merges, freezes, compares and
 * hashes messages. The wire layout lives in the message info strings, which this build holds only as
 * NativeBridge placeholders, so reading and writing wire bytes is not available.
 */
public final class ReflectiveSchema<T> implements MessageSchema2<T>, Schema<T>, MessageSchema<T> {
    private final Class<T> messageClass;
    private final List<Field> fields = new ArrayList<>();

    public ReflectiveSchema(Class<T> messageClass) {
        this.messageClass = messageClass;
        for (Class<?> c = messageClass; c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("app.core2.GeneratedMessage") || c.getName().startsWith("app.core2.AbstractMessage")
                    || c == TaggedValue.class) {
                break;
            }
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
    }

    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean isInitialized(T input) {
        return true;
    }

    @Override
    public void mergeFromBytes(T input, byte[] bytes, int offset, int limit, RequestSlot registry) throws IOException {
        throw new UnsupportedOperationException("No wire layout for " + messageClass.getName());
    }

    /** Set values of other replace those of input; repeated and map fields are appended. */
    @Override
    public void mergeFrom(T input, T other) {
        T defaults = newInstance();
        for (Field field : fields) {
            Object value = get(field, other);
            Object current = get(field, input);
            if (value instanceof List && current instanceof List) {
                if (!((List<?>) value).isEmpty()) {
                    List<Object> merged = ProtoArrayList.mutableCopy(current);
                    merged.addAll((List<?>) value);
                    set(field, input, merged);
                }
            } else if (value instanceof Map && current instanceof Map) {
                if (!((Map<?, ?>) value).isEmpty()) {
                    MapField<Object, Object> merged = new MapField<>();
                    merged.putAll((Map<?, ?>) current);
                    merged.putAll((Map<?, ?>) value);
                    set(field, input, merged);
                }
            } else if (field.getType() == int.class && field.getName().equals("zzc")) {
                set(field, input, ((Integer) current) | ((Integer) value));
            } else if (value != null && !value.equals(get(field, defaults))) {
                set(field, input, value);
            }
        }
    }

    @Override
    public int getSerializedSize(T input) {
        throw new UnsupportedOperationException("No wire layout for " + messageClass.getName());
    }

    @Override
    public void writeTo(T input, ProtoWriter proto) throws IOException {
        throw new UnsupportedOperationException("No wire layout for " + messageClass.getName());
    }

    @Override
    public boolean isEqual(T input, T other) {
        for (Field field : fields) {
            if (!Objects.equals(get(field, input), get(field, other))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public T newInstance() {
        try {
            Object instance = UnsafeAllocator.allocateInstance(messageClass);
            Method dynamicMethod = findDynamicMethod(messageClass);
            dynamicMethod.setAccessible(true);
            return messageClass.cast(dynamicMethod.invoke(instance, 4, null, null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method findDynamicMethod(Class<?> type) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (String name : new String[] {"dynamicMethod", "invoke"}) {
                try {
                    return c.getDeclaredMethod(name, int.class, Object.class, Object.class);
                } catch (NoSuchMethodException e) {
                    // Look further.
                }
            }
        }
        throw new NoSuchMethodException("dynamicMethod");
    }

    /** Freezes the repeated and map fields. */
    @Override
    public void makeImmutable(T input) {
        for (Field field : fields) {
            Object value = get(field, input);
            if (value instanceof AbstractMutableList) {
                ((AbstractMutableList<?>) value).makeImmutable();
            } else if (value instanceof ProtoArrayList) {
                ((ProtoArrayList<?>) value).makeImmutable();
            } else if (value instanceof MapField) {
                ((MapField<?, ?>) value).makeImmutable();
            }
        }
    }

    @Override
    public int computeHashCode(T input) {
        int hash = 37;
        for (Field field : fields) {
            hash = hash * 53 + Objects.hashCode(get(field, input));
        }
        return hash;
    }
}

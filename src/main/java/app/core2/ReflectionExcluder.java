package app.core2;

import com.google.gson.FieldAttributes;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

/**
 * Decides which classes and fields are skipped when serializing or deserializing; as a factory it
 * returns null for types it leaves alone.
 */
public final class ReflectionExcluder implements RequestFactory2, Cloneable {

    public static final ReflectionExcluder DEFAULT = new ReflectionExcluder();

    // -1.0 means versions are ignored
    private double sinceVersion = -1.0;
    // transient | static
    private int modifiers = 136;
    private boolean serializeInnerClasses = true;
    private List<TypeFilter> serializationStrategies = Collections.emptyList();
    private List<TypeFilter> deserializationStrategies = Collections.emptyList();

    private boolean isInnerClass(Class<?> clazz) {
        // Counts non-static member classes only; static nested classes are never treated as inner.
        return clazz.isMemberClass() && !Modifier.isStatic(clazz.getModifiers());
    }

    private boolean isAnonymousOrLocal(Class<?> clazz) {
        // Enums are exempt because an enum constant with a body compiles to an anonymous class.
        return !Enum.class.isAssignableFrom(clazz)
            && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

    private boolean isValidVersion(Since since, Until until) {
        return isValidSince(since) && isValidUntil(until);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            // Shallow copy, so the clone shares the strategy lists; the catch cannot fire because
            // the class implements Cloneable.
            return (ReflectionExcluder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    private boolean excludeClassChecks(Class<?> clazz) {
        // -1.0 turns version checks off. With version 1.5, Since(1.0) with Until(2.0) is kept,
        // while Until(1.5) is excluded.
        if (sinceVersion != -1.0
            && !isValidVersion(clazz.getAnnotation(Since.class), clazz.getAnnotation(Until.class))) {
            return true;
        }

        if (!serializeInnerClasses && isInnerClass(clazz)) {
            return true;
        }

        if (isAnonymousOrLocal(clazz)) {
            return true;
        }

        return false;
    }

    private boolean excludeClassInStrategy(Class<?> clazz, boolean serialize) {
        // A single accepting filter excludes the class; an empty list excludes nothing.
        for (TypeFilter filter : serialize ? serializationStrategies : deserializationStrategies) {
            if (filter.acceptsType(clazz)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        Class<?> rawType = type.getRawType();

        // Class-level rules apply to both directions; strategies are checked separately for each
        // direction.
        boolean excludeClass = excludeClassChecks(rawType);
        final boolean skipSerialize = excludeClass || excludeClassInStrategy(rawType, true);
        final boolean skipDeserialize = excludeClass || excludeClassInStrategy(rawType, false);

        if (!skipSerialize && !skipDeserialize) {
            // Returning null lets Gson fall through to the next factory for this type.
            return null;
        }

        return new TypeAdapter<T>() {
            /** Created lazily on first use. */
            private TypeAdapter<T> delegate;

            @Override
            public T read(JsonReader reader) throws IOException {
                if (skipDeserialize) {
                    // Consumes the whole value, nested content included, so the reader stays
                    // aligned; null stands in for it.
                    reader.skipValue();
                    return null;
                }
                // Fetched lazily, so the delegate lookup, which skips this factory, happens only
                // for a direction that is actually used.
                return (delegate != null ? delegate : (delegate = gson.getDelegateAdapter(ReflectionExcluder.this, type))).read(reader);
            }

            @Override
            public void write(JsonWriter writer, T value) throws IOException {
                if (skipSerialize) {
                    // Writes JSON null where the skipped value would go.
                    writer.nullValue();
                    return;
                }
                (delegate != null ? delegate : (delegate = gson.getDelegateAdapter(ReflectionExcluder.this, type))).write(writer, value);
            }
        };
    }

    private boolean isValidSince(Since annotation) {
        // Inclusive: Since(1.0) with version 1.0 is kept.
        return annotation == null || annotation.value() <= sinceVersion;
    }

    private boolean isValidUntil(Until annotation) {
        // Exclusive: Until(1.0) with version 1.0 excludes the element.
        return annotation == null || annotation.value() > sinceVersion;
    }

    public boolean excludeClass(Class<?> clazz, boolean serialize) {
        return excludeClassChecks(clazz) || excludeClassInStrategy(clazz, serialize);
    }

    public boolean excludeField(Field field, boolean serialize) {

        // does the field have any of the excluded modifiers?
        if ((modifiers & field.getModifiers()) != 0) {
            return true;
        }

        // is this field version ok?
            if (sinceVersion != -1.0
                && !isValidVersion(field.getAnnotation(Since.class), field.getAnnotation(Until.class))) {
                return true;
            }

        // synthetic fields are generated by the compiler
        if (field.isSynthetic()) {
            return true;
        }

        // if inner classes are disabled, no inner class should be serialized
        if (!serializeInnerClasses && isInnerClass(field.getType())) {
            return true;
        }

        // anonymous and local classes are excluded
        if (isAnonymousOrLocal(field.getType())) {
            return true;
        }

        // FieldAttributes is built only when there is a strategy to consult; the first filter that
        // accepts excludes the field.
        List<TypeFilter> list = serialize ? serializationStrategies : deserializationStrategies;
        if (!list.isEmpty()) {
            FieldAttributes fieldAttributes = new FieldAttributes(field);
            for (TypeFilter filter : list) {
                if (filter.acceptsRequest(fieldAttributes)) {
                    return true;
                }
            }
        }
        return false;
    }
}

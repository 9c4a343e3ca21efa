package app.core2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Field lookups across a class hierarchy. */
public final class FieldUtils {
    private FieldUtils() {
    }

    /** The declared fields of cls and of all its superclasses, subclass first. */
    public static Field[] getAllFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        // A field name declared in several classes appears once per class. A null class gives an
        // empty array.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            fields.addAll(Arrays.asList(c.getDeclaredFields()));
        }
        return fields.toArray(new Field[0]);
    }
}

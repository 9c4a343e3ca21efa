package app.core2;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Looks up the Unsafe instance: the static field of type Unsafe on the Unsafe class. */
public final class UnsafeAction implements java.security.PrivilegedExceptionAction<Unsafe> {
    @Override
    public Unsafe run() throws Exception {
        // Finds the instance by its type, not by field name, so the field's name does not matter.
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return Unsafe.class.cast(value);
            }
        }
        // Null when no static field holds an Unsafe.
        return null;
    }
}

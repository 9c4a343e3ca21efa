package app.core2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Creates an instance of a class without running a constructor, through sun.misc.Unsafe. */
public final class UnsafeAllocator {
    private UnsafeAllocator() {
    }

    /**
     * No constructor or field initialiser runs, so every field keeps its default value; any
     * reflective failure becomes IllegalStateException.
     */
    public static Object allocateInstance(Class<?> type) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
            return allocate.invoke(unsafe, type);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot allocate " + type.getName(), e);
        }
    }
}

package app.core2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reads and writes object fields by offset through sun.misc.Unsafe, where the runtime offers it. */
public final class UnsafeAccess {
    /**
     * This field must stay above the Method fields, because method() reads UNSAFE while static
     * initialisation runs in declaration order. It is null when Unsafe is missing or access is
     * refused.
     */
    private static final Object UNSAFE = loadUnsafe();
    /**
     * Each lookup can fail on its own and leave only that Method null; check the has*Access
     * methods before calling.
     */
    private static final Method GET_OBJECT = method("getObject", Object.class, long.class);
    private static final Method PUT_OBJECT = method("putObject", Object.class, long.class, Object.class);
    private static final Method ARRAY_BASE_OFFSET = method("arrayBaseOffset", Class.class);
    private static final Method GET_LONG = method("getLong", long.class);

    private UnsafeAccess() {
    }

    private static Object loadUnsafe() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        if (UNSAFE == null) {
            return null;
        }
        try {
            return UNSAFE.getClass().getMethod(name, types);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean hasArrayAccess() {
        return ARRAY_BASE_OFFSET != null && GET_OBJECT != null;
    }

    public static boolean hasMemoryAccess() {
        return GET_LONG != null;
    }

    public static boolean hasBufferAccess() {
        return hasMemoryAccess();
    }

    public static Object getObject(Object target, long offset) {
        try {
            // InvocationTargetException is a ReflectiveOperationException, so failures inside
            // Unsafe also surface as IllegalStateException.
            return GET_OBJECT.invoke(UNSAFE, target, offset);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void putObject(Object target, long offset, Object value) {
        try {
            PUT_OBJECT.invoke(UNSAFE, target, offset, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

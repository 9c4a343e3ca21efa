package app.core2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Describes a message for toString: the given header, then each field that holds a value. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String describe(Object message, String header) {
        StringBuilder sb = new StringBuilder("# ").append(header);
        // Walks from the runtime class up to, but not including, Object, so subclass fields come
        // first.
        for (Class<?> c = message.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields and fields of java.* classes are left out.
                if (Modifier.isStatic(field.getModifiers()) || c.getName().startsWith("java.")) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(message);
                    // Null fields are left out. Output looks like "# header\nname: value" with one
                    // line per field.
                    if (value != null) {
                        sb.append('\n').append(field.getName()).append(": ").append(value);
                    }
                } catch (IllegalAccessException | RuntimeException e) {
                    // A field that cannot be read is left out.
                }
            }
        }
        return sb.toString();
    }
}

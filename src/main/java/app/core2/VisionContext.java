package app.core2;

import java.util.HashMap;
import java.util.Map;

/** Registry of the vision components (detector factories), each created once on first use. */
public final class VisionContext {
    private static final VisionContext INSTANCE = new VisionContext();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static VisionContext getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two threads asking for the same type at once still share one instance.
     * The type needs an accessible no-argument constructor; otherwise an IllegalStateException is
     * thrown.
     */
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No vision component " + type.getName(), e);
            }
            // Cached under the exact class asked for; asking for a supertype creates a separate
            // instance.
            components.put(type, component);
        }
        return type.cast(component);
    }
}

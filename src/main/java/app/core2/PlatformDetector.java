package app.core2;

/** Detects the Android runtime by its libcore memory class. */
public final class PlatformDetector {
    /**
     * Looked up once, when the class loads. A failed lookup leaves null instead of throwing.
     */
    private static final Class<?> MEMORY_CLASS = find("libcore.io.Memory");

    private PlatformDetector() {
    }

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The Android memory class, or null off Android. */
    public static Class<?> getDetectedClass() {
        return MEMORY_CLASS;
    }

    public static boolean isAvailable() {
        return MEMORY_CLASS != null;
    }
}

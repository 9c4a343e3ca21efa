package app.core2;

import app.core.NativeBridge;

/**
 * Holds an implementation loaded by class name, if available, and a default implementation.
 */
public final class PlatformLoader {

    private static final ValueTransform PRIMARY;
    private static final ValueTransform FALLBACK;

    static {
        ValueTransform primary = null;
        try {
            //noinspection unchecked 
            Class<? extends ValueTransform> clazz =
                    (Class<? extends ValueTransform>) Class.forName(NativeBridge.___78(25991));
            primary = clazz.getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
            // PRIMARY stays null.
        }
        PRIMARY = primary;
        FALLBACK = new DefaultInstanceProvider();
    }

    public static ValueTransform getPrimary() {
        return PRIMARY;
    }

    public static ValueTransform getFallback() {
        return FALLBACK;
    }
}

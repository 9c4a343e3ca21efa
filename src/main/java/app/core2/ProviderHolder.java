/*
 * Holds two providers created once, when the class loads. The primary provider is instantiated
 * reflectively from a class name obtained through ___78 and is null if any step fails. The
 * fallback is always a new FallbackProvider.
 */
package app.core2;

import static app.core.NativeBridge.___78;

import java.lang.reflect.Constructor;

public final class ProviderHolder {

    private static final PrimaryProvider primary;
    private static final PrimaryProvider fallback;

    public static PrimaryProvider getPrimary() {
        return primary;
    }

    public static PrimaryProvider getFallback() {
        return fallback;
    }

    static {
        PrimaryProvider initialized;
        try {
            Class<?> cls = Class.forName(___78(13655));
            Constructor<?> constructor = cls.getDeclaredConstructor();
            PrimaryProvider instance = (PrimaryProvider)constructor.newInstance();
            initialized = instance;
        } catch (Exception e) {
            initialized = null;
        }

        primary = initialized;
        fallback = new FallbackProvider();
    }
}

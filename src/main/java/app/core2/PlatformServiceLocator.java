/*
 * Loads PlatformService implementations once, at class initialization. One is built by reflection
 * from a class name and may be null; the other is a DefaultPlatformService fallback that is never
 * null.
 */
package app.core2;

import app.core.NativeBridge;

public final class PlatformServiceLocator {

    private static final PlatformService reflectedImpl;

    private static final PlatformService fallbackImpl;

    public static PlatformService getReflectedImpl() {
        return reflectedImpl;
    }

    public static PlatformService getFallbackImpl() {
        return fallbackImpl;
    }

    static {
        PlatformService obj;
        try {
            Class<?> clazz = Class.forName(NativeBridge.___78(8622));
            obj = (PlatformService) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            obj = null;
        }
        reflectedImpl = obj;
        fallbackImpl = new DefaultPlatformService();
    }
}

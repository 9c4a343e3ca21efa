package app.core2;

import app.core.NativeBridge;

public final class ImplProvider {
    private static final MapHelper fallback;
    private static final MapHelper preferred;

    static {
        MapHelper mapHelper = null;
        try {
            // Any failure to load or build the class leaves preferred null, so callers of
            // getPreferred must handle null.
            mapHelper = (MapHelper)Class.forName(NativeBridge.___78(7845)).getDeclaredConstructor().newInstance();
        }
        catch (Exception e) {
            // stays null when the class cannot be loaded
        }
        preferred = mapHelper;
        // fallback is always built, so getFallback never returns null.
        fallback = new MapEntryHelper();
    }

    public static MapHelper getFallback() {
        return fallback;
    }

    public static MapHelper getPreferred() {
        return preferred;
    }
}

/*
 * Holds two MapFieldCodec choices built once at class load. The preferred one is created
 * reflectively from a class named by a NativeBridge string; the fallback is always a new
 * MapSchema2.
 */
package app.core2;

import app.core.NativeBridge;

public final class ImplProvider {
    private static final MapFieldCodec fallback;
    private static final MapFieldCodec preferred;

    static {
        MapFieldCodec mapHelper = null;
        try {
            // Any Exception while loading, constructing or casting leaves preferred null, so
            // callers must check it.
            mapHelper = (MapFieldCodec)Class.forName(NativeBridge.___78(7845)).getDeclaredConstructor().newInstance();
        }
        catch (Exception e) {
            // stays null when the class cannot be loaded
        }
        preferred = mapHelper;
        fallback = new MapSchema2();
    }

    public static MapFieldCodec getFallback() {
        return fallback;
    }

    public static MapFieldCodec getPreferred() {
        return preferred;
    }
}

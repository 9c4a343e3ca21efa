/*
 * Holds two MapFieldCodec choices made once at class load: a primary created by reflection from a
 * class name taken from NativeBridge, and a MapSchema2 fallback that always exists.
 */
package app.core2;

import app.core.NativeBridge;

public final class ImplementationProvider
{
    private static final MapFieldCodec primary;
    private static final MapFieldCodec fallback;
    
    /**
     * Null when that class could not be loaded or instantiated, in which case callers must use
     * getFallback.
     */
    public static MapFieldCodec getPrimary() {
        return ImplementationProvider.primary;
    }
    
    static {
        MapFieldCodec newInstance = null;
        try {
            newInstance = (MapFieldCodec) Class.forName(NativeBridge.getString(953)).getDeclaredConstructor().newInstance();
        }
        catch (Exception ex) {
            // implementation not available; primary stays null
        }
        primary = newInstance;
        fallback = new MapSchema2();
    }

    public static MapFieldCodec getFallback() {
        return ImplementationProvider.fallback;
    }
}

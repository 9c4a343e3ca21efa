/*
 * Holds two EntryCodec instances: an ExtensionSerializer default and one created reflectively when
 * the class loads.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProviderHolder4 {

    private static final EntryCodec<?> loadedProvider;
    private static final EntryCodec<?> defaultProvider = new ExtensionSerializer();

    public static EntryCodec<?> getDefaultProvider() {
        return defaultProvider;
    }

    public static EntryCodec<?> getLoadedProvider() {
        if (loadedProvider != null) {
            return loadedProvider;
        } else {
            // Thrown on every call when the reflective load failed.
            throw new IllegalStateException(NativeBridge.getString(18074));
        }
    }

    static {
        EntryCodec entrycodec = null;
        try {
            // Requires a no-argument constructor, and any failure leaves loadedProvider null.
            entrycodec = (EntryCodec)Class.forName(NativeBridge.getString(18073)).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch(Exception exception) {
        }
        loadedProvider = entrycodec;
    }
}

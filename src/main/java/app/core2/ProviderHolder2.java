/*
 * Holds two LazyProvider instances. One is a DefaultLazyProvider created eagerly; the other is
 * instantiated once by reflection during class initialisation. A failed reflective load only
 * surfaces when getLoaded() is called.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProviderHolder2 {

    private static final LazyProvider<?> DEFAULT_PROVIDER = new DefaultLazyProvider();

    private static final LazyProvider<?> LOADED_PROVIDER;

    static {
        LazyProvider<?> lazyProviderHelperResult = null;
        try {
            // Class lookup, constructor lookup, instantiation and the cast can each fail, and
            // every Exception from them is caught.
            lazyProviderHelperResult = (LazyProvider) Class.forName(NativeBridge.___78(5161)).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            // left null when the class cannot be loaded
        }
        LOADED_PROVIDER = lazyProviderHelperResult;
    }

    public static LazyProvider<?> getDefault() {
        return DEFAULT_PROVIDER;
    }

    /**
     * Throws IllegalStateException instead of returning null when the reflective load failed.
     */
    public static LazyProvider<?> getLoaded() {
        LazyProvider<?> lazyProviderLoadedProvider = LOADED_PROVIDER;
        if (lazyProviderLoadedProvider != null) {
            return lazyProviderLoadedProvider;
        }
        throw new IllegalStateException(NativeBridge.___78(5162));
    }
}

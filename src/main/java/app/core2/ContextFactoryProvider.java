package app.core2;

import android.content.Context;

/**
 * Provider created from a {@link Context}.
 */
public interface ContextFactoryProvider {

    /**
     * Factory to create a {@link ContextFactoryProvider} instance.
     */
    interface Factory {

        /**
         * Creates {@link ContextFactoryProvider} for {@code context}.
         *
         * @param context context the provider is created from.
         * @return {@link ContextFactoryProvider} for {@code context}.
         * @throws CameraException if the provider cannot be created.
         */
        ContextFactoryProvider create(Context context) throws CameraException;
    }
}

/*
 * Builds a camera configuration from the default config, setting template type 1, a retry count of
 * 1, priority 1, two fixed handlers and the display's current rotation. The window manager is
 * fetched once, when the provider is constructed.
 */
package app.core2;

import android.content.Context;
import android.view.WindowManager;

import app.core.NativeBridge;

public final class DisplayConfigProvider implements DisplayProvider {
    private final WindowManager windowManager;

    public DisplayConfigProvider(final Context context) {
        // The system service name comes from NativeBridge, and the result is cast to
        // WindowManager.
        windowManager = (WindowManager) context.getSystemService(NativeBridge.getString(3951));
    }

    @Override
    public CameraConfigImpl buildConfig() {
        final ConfigBuilder.Builder builder = ConfigBuilder.Builder.fromConfig(ConfigBuilder.DefaultsProvider.getDefaultConfig());

        final OptionsConfig.Builder optionsBuilder = new OptionsConfig.Builder();
        optionsBuilder.setTemplateType(1);
        builder.setOptionsConfig(optionsBuilder.build());

        builder.setErrorListener(Camera2ConfigApplier.INSTANCE);

        final RequestConfig.Builder targetBuilder = new RequestConfig.Builder();
        targetBuilder.setRetryCount(1);
        builder.setTargetConfig(targetBuilder.build());

        builder.setExceptionHandler(CaptureOptionApplier.INSTANCE);

        builder.setPriority(1);
        // Rotation is read on each buildConfig call, so every config reflects the orientation at
        // the moment it is built.
        builder.setTargetRotation(windowManager.getDefaultDisplay().getRotation());

        return builder.build();
    }
}

package app.core2;

import android.content.Context;
import android.view.WindowManager;

import app.core.NativeBridge;

public final class DisplayConfigProvider implements DisplayProvider {
    private final WindowManager windowManager;

    public DisplayConfigProvider(final Context context) {
        windowManager = (WindowManager) context.getSystemService(NativeBridge.getString(3951));
    }

    @Override
    public DisplayConfig buildConfig() {
        // Starts from the default configuration and overrides only options, target, listeners,
        // priority and rotation.
        final ConfigBuilder.Builder builder = ConfigBuilder.Builder.fromConfig(ConfigBuilder.DefaultsProvider.getDefaultConfig());

        final OptionsConfig.OptionsBuilder optionsBuilder = new OptionsConfig.OptionsBuilder();
        optionsBuilder.setType(1);
        builder.setOptionsConfig(optionsBuilder.build());

        builder.setErrorListener(ErrorListener.INSTANCE);

        final TargetConfig.TargetBuilder targetBuilder = new TargetConfig.TargetBuilder();
        targetBuilder.setType(1);
        builder.setTargetConfig(targetBuilder.build());

        builder.setExceptionHandler(ExceptionHandler.INSTANCE);

        builder.setPriority(1);
        // Rotation is read once, when the configuration is built, so a later device rotation
        // requires building it again.
        builder.setTargetRotation(windowManager.getDefaultDisplay().getRotation());

        return builder.build();
    }
}

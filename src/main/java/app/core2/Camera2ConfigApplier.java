package app.core2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.util.HashSet;

/** Copies the camera options of a configuration source into an options config builder. */
public final class Camera2ConfigApplier implements OptionsConfig.Applier {
    public static final Camera2ConfigApplier INSTANCE = new Camera2ConfigApplier();

    @Override
    public void applyConfig(final ConfigSource<?> configSource, final OptionsConfig.Builder optionsBuilder) {
        final OptionsConfig extendedConfig = configSource.getOptionsConfig(null);
        OptionSet sessionSetupOption = CameraDefaults.emptyOptions();
        int templateType = OptionsConfig.defaultConfig().getTemplateType();

        if (extendedConfig != null) {
            templateType = extendedConfig.getTemplateType();

            for (CameraDevice.StateCallback callback : extendedConfig.getDeviceStateCallbacks()) {
                optionsBuilder.addDeviceStateCallback(callback);
            }
            for (CameraCaptureSession.StateCallback sessionCallback : extendedConfig.getSessionStateCallbacks()) {
                optionsBuilder.addSessionStateCallback(sessionCallback);
            }
            optionsBuilder.addAllCaptureCallbacks(extendedConfig.getCaptureCallbacks());
            sessionSetupOption = extendedConfig.getImplementationOptions();
        }

        optionsBuilder.setImplementationOptions(sessionSetupOption);

        // Read template type and callbacks from the source, falling back to the given defaults.
        final ConfigAccessor configAccessor = new ConfigAccessor(configSource);
        optionsBuilder.setTemplateType(configAccessor.getTemplateType(templateType));

        optionsBuilder.addDeviceStateCallback(configAccessor.getDeviceStateCallback(new NoOpDeviceCallback()));
        optionsBuilder.addSessionStateCallback(configAccessor.getSessionStateCallback(new NoOpSessionCallback()));
        optionsBuilder.addCaptureCallback(CaptureCallbackHolder.of(configAccessor.getCaptureCallback(new CaptureCallbacks.NoOpCallback())));

        final MutableOptionSet eventOptions = MutableOptionSet.create();
        eventOptions.insertOption(
                ConfigAccessor.EVENT_CALLBACKS,
                OptionSet.Priority.OPTIONAL,
                configAccessor.getEventCallbacks(ConfigValues.empty())
        );
        optionsBuilder.addImplementationOptions(eventOptions);

        // Copy every capture request option of the source with its priority.
        final ConfigAccessor.RequestBuilder repeatingRequestBuilder = new ConfigAccessor.RequestBuilder();
        for (final OptionSet.Option requestOption : (HashSet<OptionSet.Option>) (HashSet) configAccessor.listOptions()) {
            repeatingRequestBuilder.setOption(
                    (CaptureRequest.Key) requestOption.getToken(),
                    configAccessor.getConfig().retrieveOption(requestOption),
                    configAccessor.getConfig().getPriority(requestOption));
        }
        optionsBuilder.addImplementationOptions(repeatingRequestBuilder.build());
    }
}

/*
 * Fills an options builder from a configuration source in two passes. The first pass uses the
 * extended OptionsConfig that the source resolves, if there is one: its template type, its device,
 * session and capture callbacks, and its implementation options. The second pass reads the same
 * source through a ConfigAccessor, whose template type and single callbacks fall back to the first
 * pass's value or to no-op callbacks. Callers use the stateless INSTANCE.
 */
package app.core2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.util.HashSet;

/** Copies the camera options of a configuration source into an options config builder. */
public final class Camera2ConfigApplier implements OptionsConfig.Details {
    public static final Camera2ConfigApplier INSTANCE = new Camera2ConfigApplier();

    @Override
    public void applyConfig(final ConfigProvider2<?> configSource, final OptionsConfig.Builder optionsBuilder) {
        final OptionsConfig extendedConfig = configSource.resolveOptions(null);
        Option sessionSetupOption = OptionsBundle.create();
        // This default template type is used only when the source resolves no extended config;
        // otherwise the extended config's own value replaces it just below.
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

        // Either the extended config's implementation options or an empty bundle becomes the base
        // that the two later addImplementationOptions calls add to.
        optionsBuilder.setImplementationOptions(sessionSetupOption);

        // Read template type and callbacks from the source, falling back to the given defaults.
        final ConfigAccessor configAccessor = new ConfigAccessor(configSource);
        optionsBuilder.setTemplateType(configAccessor.getTemplateType(templateType));

        optionsBuilder.addDeviceStateCallback(configAccessor.getDeviceStateCallback(new NoOpDeviceCallback()));
        optionsBuilder.addSessionStateCallback(configAccessor.getSessionStateCallback(new NoOpSessionCallback()));
        optionsBuilder.addCaptureCallback(CaptureCallbackHolder.create(configAccessor.getCaptureCallback(new CameraRequests.NoOpCallback())));

        final OptionsBundle eventOptions = OptionsBundle.create();
        // The event callbacks are stored with OPTIONAL priority, and the empty IntentFactory value
        // is the fallback when the source supplies none.
        eventOptions.insertOption(
                ConfigAccessor.EVENT_CALLBACKS,
                Option.Priority.OPTIONAL,
                configAccessor.getEventCallbacks(IntentFactory.empty())
        );
        optionsBuilder.addImplementationOptions(eventOptions);

        // Copy every capture request option of the source with its priority.
        final ConfigAccessor.RequestBuilder repeatingRequestBuilder = new ConfigAccessor.RequestBuilder();
        // The raw cast assumes listOptions returns a HashSet at runtime, and every listed key's
        // token must be a CaptureRequest.Key; otherwise a ClassCastException is thrown here.
        for (final Option.Key requestOption : (HashSet<Option.Key>) (HashSet) configAccessor.listOptions()) {
            repeatingRequestBuilder.setOption(
                    (CaptureRequest.Key) requestOption.getToken(),
                    configAccessor.getConfig().retrieveOption(requestOption),
                    configAccessor.getConfig().getOptionPriority(requestOption));
        }
        optionsBuilder.addImplementationOptions(repeatingRequestBuilder.build());
    }
}

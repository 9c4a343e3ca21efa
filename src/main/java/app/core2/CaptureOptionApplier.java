package app.core2;

import android.hardware.camera2.CaptureRequest;

/** Copies the camera options of a use case configuration into a capture request builder. */
public final class CaptureOptionApplier implements RequestConfig.ConfigApplier {
    public static final CaptureOptionApplier INSTANCE = new CaptureOptionApplier();

    @Override
    public void apply(ConfigProvider2<?> config, RequestConfig.Builder builder) {
        // May be null. Then the builder gets an empty bundle and the retry count of a fresh
        // default config.
        RequestConfig defaultConfig = config.applySettings(null);
        Option options = OptionsBundle.create();
        // Fallback value, replaced below when the config supplies a default request config.
        int templateType = RequestConfig.createDefault().getRetryCount();
        if (defaultConfig != null) {
            templateType = defaultConfig.getRetryCount();
            builder.addFilters(defaultConfig.getFilters());
            options = defaultConfig.getOptions();
        }
        builder.setOptions(options);

        ConfigAccessor accessor = new ConfigAccessor(config);
        // A value set on the config wins over the one derived above.
        builder.setRetryCount(accessor.getTemplateType(templateType));
        builder.addFilter(CaptureCallbackHolder.create(accessor.getCaptureCallback(new CameraRequests.NoOpCallback())));

        // Each option keeps its priority as it is copied.
        ConfigAccessor.RequestBuilder requestOptions = new ConfigAccessor.RequestBuilder();
        for (Option.Key option : accessor.listOptions()) {
            requestOptions.setOption((CaptureRequest.Key) option.getToken(),
                    config.retrieveOption(option), config.getOptionPriority(option));
        }
        // Merged after setOptions, so these per-key values go on top of the default options.
        builder.mergeOptions(requestOptions.build());
    }
}

package app.core2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.util.HashSet;

/** Reads the camera2 options of a configuration: template, callbacks and capture request options. */
public final class ConfigAccessor {
    /** Ids of capture request options start with this; the key's token is the CaptureRequest.Key. */
    public static final String CAPTURE_REQUEST_ID_STEM = "camera2.captureRequest.option.";
    /**
     * This id and the callback ids below don't start with CAPTURE_REQUEST_ID_STEM, so listOptions
     * leaves them out.
     */
    public static final Option.Key<Integer> TEMPLATE_TYPE =
            Option.Key.create("camera2.captureRequest.templateType", int.class);
    public static final Option.Key<CameraDevice.StateCallback> DEVICE_STATE_CALLBACK =
            Option.Key.create("camera2.cameraDevice.stateCallback", CameraDevice.StateCallback.class);
    public static final Option.Key<CameraCaptureSession.StateCallback> SESSION_STATE_CALLBACK =
            Option.Key.create("camera2.cameraCaptureSession.stateCallback", CameraCaptureSession.StateCallback.class);
    public static final Option.Key<CameraCaptureSession.CaptureCallback> SESSION_CAPTURE_CALLBACK =
            Option.Key.create("camera2.cameraCaptureSession.captureCallback", CameraCaptureSession.CaptureCallback.class);
    public static final Option.Key<IntentFactory> EVENT_CALLBACKS =
            Option.Key.create("camera2.cameraEvent.callback", IntentFactory.class);

    /**
     * Every getter reads this configuration and returns its valueIfMissing argument when the
     * option is absent.
     */
    private final Option config;

    public ConfigAccessor(Option config) {
        this.config = config;
    }

    public Option getConfig() {
        return config;
    }

    public int getTemplateType(int valueIfMissing) {
        return config.retrieveOption(TEMPLATE_TYPE, valueIfMissing);
    }

    public CameraDevice.StateCallback getDeviceStateCallback(CameraDevice.StateCallback valueIfMissing) {
        return config.retrieveOption(DEVICE_STATE_CALLBACK, valueIfMissing);
    }

    public CameraCaptureSession.StateCallback getSessionStateCallback(CameraCaptureSession.StateCallback valueIfMissing) {
        return config.retrieveOption(SESSION_STATE_CALLBACK, valueIfMissing);
    }

    public CameraCaptureSession.CaptureCallback getCaptureCallback(CameraCaptureSession.CaptureCallback valueIfMissing) {
        return config.retrieveOption(SESSION_CAPTURE_CALLBACK, valueIfMissing);
    }

    /** The configuration's camera event callbacks, or the given ones when it has none. */
    public IntentFactory getEventCallbacks(IntentFactory valueIfMissing) {
        return config.retrieveOption(EVENT_CALLBACKS, valueIfMissing);
    }

    /** The capture request options of the configuration. */
    public HashSet<Option.Key<?>> listOptions() {
        HashSet<Option.Key<?>> options = new HashSet<>();
        // Filters by id prefix alone. A new set is built on each call, empty when nothing matches.
        for (Option.Key<?> key : config.listOptions()) {
            if (key.getId().startsWith(CAPTURE_REQUEST_ID_STEM)) {
                options.add(key);
            }
        }
        return options;
    }

    /** Builds a set of capture request options. */
    public static final class RequestBuilder {
        private final OptionsBundle options = OptionsBundle.create();

        public <T> RequestBuilder setOption(CaptureRequest.Key<T> key, T value, Option.Priority priority) {
            // The id is the stem plus the key's name, for example
            // "camera2.captureRequest.option.android.control.aeMode". The CaptureRequest.Key
            // itself is kept as the token so it can be recovered.
            Option.Key<T> option = Option.Key.create(CAPTURE_REQUEST_ID_STEM + key.getName(), Object.class, key);
            options.insertOption(option, priority, value);
            return this;
        }

        public Option build() {
            return OptionsBundle.from(options);
        }
    }
}

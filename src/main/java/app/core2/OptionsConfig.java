package app.core2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * What a capture session is opened with: its surfaces, device and session state callbacks and the
 * repeating request (template, options and capture callbacks).
 */
public final class OptionsConfig {
    private final List<DeferredSurface> surfaces;
    private final List<CameraDevice.StateCallback> deviceCallbacks;
    private final List<CameraCaptureSession.StateCallback> callbacks;
    private final RequestConfig request;

    public OptionsConfig(List<DeferredSurface> surfaces, List<CameraDevice.StateCallback> deviceCallbacks,
                         List<CameraCaptureSession.StateCallback> callbacks, RequestConfig request) {
        // Wrapped, not copied: changes made later to a passed list would show through.
        this.surfaces = Collections.unmodifiableList(surfaces);
        this.deviceCallbacks = Collections.unmodifiableList(deviceCallbacks);
        this.callbacks = Collections.unmodifiableList(callbacks);
        this.request = request;
    }

    /** No surfaces, no callbacks and a default request. */
    public static OptionsConfig defaultConfig() {
        // A builder with nothing added, so every list is empty.
        return new Builder().build();
    }

    public List<DeferredSurface> getSurfaces() {
        return surfaces;
    }

    public List<CameraDevice.StateCallback> getDeviceStateCallbacks() {
        return deviceCallbacks;
    }

    /**
     * Same list as getSessionStateCallbacks.
     */
    public List<CameraCaptureSession.StateCallback> getCallback() {
        return callbacks;
    }

    public List<CameraCaptureSession.StateCallback> getSessionStateCallbacks() {
        return callbacks;
    }

    public List<EventListener> getCaptureCallbacks() {
        return request.getFilters();
    }

    /**
     * The template type is kept in the request's retry-count slot, the same one setTemplateType
     * writes.
     */
    public int getTemplateType() {
        return request.getRetryCount();
    }

    /** The repeating request's options. */
    public Option getOptions() {
        return request.getOptions();
    }

    /**
     * Same object as getOptions.
     */
    public Option getImplementationOptions() {
        return request.getOptions();
    }

    public RequestConfig getRequest() {
        return request;
    }

    /** Fills a session's options from a use case's configuration. */
    public interface Details {
        void applyConfig(ConfigProvider2<?> config, Builder builder);
    }

    /** Builds an {@link OptionsConfig}. */
    public static final class Builder {
        private final List<DeferredSurface> surfaces = new ArrayList<>();
        private final List<CameraDevice.StateCallback> deviceCallbacks = new ArrayList<>();
        private final List<CameraCaptureSession.StateCallback> callbacks = new ArrayList<>();
        private final RequestConfig.Builder request = new RequestConfig.Builder();

        /** A callback already added is not added again. */
        public void addDeviceStateCallback(CameraDevice.StateCallback callback) {
            // contains uses equals, so one instance added twice is held once, and the order of
            // first adds is kept.
            if (!deviceCallbacks.contains(callback)) {
                deviceCallbacks.add(callback);
            }
        }

        /** A callback already added is not added again. */
        public void addSessionStateCallback(CameraCaptureSession.StateCallback callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        public void addCaptureCallback(EventListener callback) {
            request.addFilter(callback);
        }

        public void addAllCaptureCallbacks(Collection<EventListener> callbacks) {
            request.addFilters(callbacks);
        }

        public void setImplementationOptions(Option options) {
            request.setOptions(options);
        }

        public void addImplementationOptions(Option options) {
            request.mergeOptions(options);
        }

        /**
         * Written to the slot that getTemplateType reads.
         */
        public void setTemplateType(int templateType) {
            request.setRetryCount(templateType);
        }

        public OptionsConfig build() {
            // Fresh list copies, so using the builder further does not change this config.
            return new OptionsConfig(new ArrayList<>(surfaces), new ArrayList<>(deviceCallbacks),
                    new ArrayList<>(callbacks), request.build());
        }
    }
}

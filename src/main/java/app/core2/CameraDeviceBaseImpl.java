package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the per-API camera device helpers: keeps the device and its callback handler holder, and
 * turns a {@link SessionConfig} into what the platform takes.
 */
public abstract class CameraDeviceBaseImpl implements CameraDeviceCompat.CameraImpl {
    protected final CameraDevice cameraDevice;
    protected final Object handlerHolder;

    protected CameraDeviceBaseImpl(CameraDevice cameraDevice, Object handlerHolder) {
        this.cameraDevice = cameraDevice;
        this.handlerHolder = handlerHolder;
    }

    /** Creates a capture session from the configuration the wrapper holds. */
    public abstract void createCaptureSession(SessionConfigWrapper config) throws CameraAccessException;

    /** Creates the session through a platform SessionConfiguration (API 28 and above). */
    @Override
    public void createSession(SessionConfig config) throws CameraAccessException {
        // The executor comes from the owning session, so the platform callback needs no handler.
        SessionConfiguration configuration = new SessionConfiguration(config.getSessionType(),
                toOutputConfigurations(config), owner(config).executor, platformCallback(config, null));
        // Session parameters are set only when the configuration has a request.
        if (config.getSessionRequest() != null) {
            configuration.setSessionParameters(config.getSessionRequest());
        }
        createCaptureSession(new SessionConfigWrapper(configuration));
    }

    protected static List<OutputConfiguration> toOutputConfigurations(SessionConfig config) {
        List<OutputConfiguration> outputs = new ArrayList<>();
        for (OutputConfigCompat.OutputConfig output : config.getOutputConfigs()) {
            Object group = output.getSurfaceGroupId();
            Surface surface = output.getSurface();
            // A surface group is used only when the id is an Integer other than
            // SURFACE_GROUP_ID_NONE. Otherwise the output gets a plain configuration.
            OutputConfiguration platform = group instanceof Integer && (Integer) group != OutputConfiguration.SURFACE_GROUP_ID_NONE
                    ? new OutputConfiguration((Integer) group, surface) : new OutputConfiguration(surface);
            // setPhysicalCameraId exists only from API 28.
            if (Build.VERSION.SDK_INT >= 28 && output.getPhysicalCameraId() != null) {
                platform.setPhysicalCameraId(output.getPhysicalCameraId());
            }
            outputs.add(platform);
        }
        return outputs;
    }

    /** The session that the configuration's callback belongs to: the opener made the configuration with itself as callback. */
    private static CaptureSessionImpl owner(SessionConfig config) {
        // The owner supplies the executor, the lock and the event handlers, so any other callback
        // type is rejected.
        if (!(config.getStateCallback() instanceof CaptureSessionImpl)) {
            throw new IllegalArgumentException("The session configuration must come from CaptureSessionImpl.createSession");
        }
        return (CaptureSessionImpl) config.getStateCallback();
    }

    /**
     * The platform callback for a configuration: it gives the owning session its platform session,
     * then tells the owner of each event.
     */
    protected static CameraCaptureSession.StateCallback platformCallback(SessionConfig config, Handler handler) {
        CaptureSessionImpl owner = owner(config);
        return new CameraCaptureSession.StateCallback() {
            private CaptureSessionImpl bind(CameraCaptureSession session) {
                // Runs under the owner's lock, so concurrent callbacks agree on one wrapper.
                synchronized (owner.lock) {
                    // The wrapper is reused while the platform session is the same. A new session
                    // replaces it, so the owner always sees the current one.
                    if (owner.captureSession == null || owner.captureSession.unwrap() != session) {
                        owner.captureSession = new CaptureSessionWrapper(session, handler);
                    }
                }
                return owner;
            }

            @Override
            public void onConfigured(CameraCaptureSession session) {
                // The owner's session is bound before the owner hears of the event, so its
                // handlers can use owner.captureSession.
                owner.onConfigured(bind(session));
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
                owner.onConfigureFailed(bind(session));
            }

            @Override
            public void onReady(CameraCaptureSession session) {
                owner.onReady(bind(session));
            }

            @Override
            public void onActive(CameraCaptureSession session) {
                owner.onActive(bind(session));
            }

            @Override
            public void onCaptureQueueEmpty(CameraCaptureSession session) {
                owner.onCaptureQueueEmpty(bind(session));
            }

            @Override
            public void onClosed(CameraCaptureSession session) {
                owner.onClosed(bind(session));
            }

            @Override
            public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
                owner.onSurfacePrepared(bind(session), surface);
            }
        };
    }
}

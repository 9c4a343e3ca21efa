package app.core2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.util.concurrent.Executor;

/** Lists, describes and opens the device's cameras through the platform camera manager. */
public final class CameraEnumerator {

    /** What the enumerator asks of the camera manager. */
    public interface Backend {
        void registerAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback callback);

        void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback);

        CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessError;

        void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessError;
    }

    /** Passes availability events to a callback on an executor until invalidated. */
    public static final class AvailabilityCallbackWrapper extends CameraManager.AvailabilityCallback {
        private final Executor executor;
        private final CameraManager.AvailabilityCallback callback;
        /**
         * Volatile, so an invalidate on one thread is seen by the camera manager's callback
         * thread.
         */
        private volatile boolean disabled;

        public AvailabilityCallbackWrapper(Executor executor, CameraManager.AvailabilityCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        /**
         * Events already handed to the executor still run after this.
         */
        public void invalidate() {
            disabled = true;
        }

        @Override
        public void onCameraAvailable(String cameraId) {
            // Checked only when the event arrives, so an event queued just before invalidate is
            // still passed on.
            if (!disabled) {
                executor.execute(() -> callback.onCameraAvailable(cameraId));
            }
        }

        @Override
        public void onCameraUnavailable(String cameraId) {
            if (!disabled) {
                executor.execute(() -> callback.onCameraUnavailable(cameraId));
            }
        }
    }

    private final CameraManager cameraManager;
    private final Backend backend;

    private CameraEnumerator(Context context, Handler handler) {
        // The id list comes from the platform manager directly. Characteristics and opening go
        // through the backend.
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // The backend's callbacks run on the given handler.
        this.backend = new CameraManagerWrapper(context, new CameraManagerWrapper.CallbackHolder(handler));
    }

    public static CameraEnumerator from(Context context, Handler handler) {
        return new CameraEnumerator(context, handler);
    }

    /**
     * The same as from.
     */
    public static CameraEnumerator create(Context context, Handler handler) {
        return from(context, handler);
    }

    public String[] getCameraIds() throws CameraAccessError {
        try {
            // The platform's CameraAccessException becomes the checked CameraAccessError, which
            // keeps the reason code.
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw CameraAccessError.wrap(e);
        }
    }

    /**
     * The same as getCameraIds.
     */
    public String[] getIdList() throws CameraAccessError {
        return getCameraIds();
    }

    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessError {
        return backend.getCameraCharacteristics(cameraId);
    }

    public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessError {
        backend.openCamera(cameraId, executor, callback);
    }

    public Backend getBackend() {
        return backend;
    }
}

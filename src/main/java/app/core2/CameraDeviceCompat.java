package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Wraps a CameraDevice and sends session creation to a delegate picked once, by API level, at
 * construction.
 */
public final class CameraDeviceCompat {

    private final CameraImpl impl;

    /** {@link CameraDeviceCompat} delegate. **/
    interface CameraImpl {
        void createSession(SessionConfig config) throws CameraAccessException;
    }

    /**
     * Camera state callback that forwards every event to the wrapped callback
     * on the given {@link Executor}.
     */
    static final class ExecutorStateCallback extends CameraDevice.StateCallback {
        private final Executor executor;
        public final CameraDevice.StateCallback callback;
        public ExecutorStateCallback(Executor executor, CameraDevice.StateCallback callback){
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onClosed(CameraDevice camera) {
            // Events are posted, not run inline, so the wrapped callback runs on the executor's
            // threads. Their order is kept only if the executor runs tasks serially.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onClosed(camera);
                }
            });
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onDisconnected(camera);
                }
            });
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onError(camera, error);
                }
            });
        }

        @Override
        public void onOpened(CameraDevice camera) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onOpened(camera);
                }
            });
        }
    }

    private CameraDeviceCompat(CameraDevice cameraDevice, Handler compatHandler) {
        // API 28 and above get no handler; every lower level wraps compatHandler in a
        // HandlerHolder. Levels 24-27, 23 and below 23 each get their own delegate.
        if (Build.VERSION.SDK_INT >= 28) {
            impl = new CameraDeviceApi28Impl(cameraDevice);
        } else if (Build.VERSION.SDK_INT >= 24) {
            impl = new Api24Impl(cameraDevice, new CameraDeviceCompatImpl.HandlerHolder(compatHandler));
        } else if (Build.VERSION.SDK_INT >= 23) {
            impl = new Api23Impl(cameraDevice, new CameraDeviceCompatImpl.HandlerHolder(compatHandler));
        } else {
            impl = new CameraDeviceCompatImpl(cameraDevice, new CameraDeviceCompatImpl.HandlerHolder(compatHandler));
        }
    }

    /**
     * Create new {@link CameraDeviceCompat} instance wrapping {@link CameraDevice} and compat {@link Handler}.
     * @param cameraDevice Camera device
     * @param compatHandler Handler used below API level 28 only
     * @return CameraDeviceCompat wrapping cameraDevice and handler
     */
    public static CameraDeviceCompat create(CameraDevice cameraDevice, Handler compatHandler) {
        // compatHandler is ignored on API 28 and above.
        return new CameraDeviceCompat(cameraDevice, compatHandler);
    }

    /**
     * Creates a capture session from the given {@link SessionConfig}.
     *
     * @param config the session configuration
     * @throws CameraAccessException if the camera device cannot be accessed
     */
    public void createSession(SessionConfig config) throws CameraAccessException {
        impl.createSession(config);
    }
}

package app.core2;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

/** Helpers for camera devices. */
public final class CameraDeviceSupport {
    private CameraDeviceSupport() {
    }

    /** Passes a camera device's state events to a callback on an executor. */
    public static final class ExecutorStateCallback extends CameraDevice.StateCallback {
        private final Executor executor;
        private final CameraDevice.StateCallback callback;

        public ExecutorStateCallback(Executor executor, CameraDevice.StateCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onOpened(CameraDevice camera) {
            executor.execute(() -> callback.onOpened(camera));
        }

        @Override
        public void onClosed(CameraDevice camera) {
            executor.execute(() -> callback.onClosed(camera));
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            executor.execute(() -> callback.onDisconnected(camera));
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            executor.execute(() -> callback.onError(camera, error));
        }
    }
}

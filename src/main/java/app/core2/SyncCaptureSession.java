package app.core2;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

/** A capture session as the session callbacks see it: its platform session through getCompatSession(). */
public interface SyncCaptureSession {

    Compat getCompatSession();

    /** Holds the platform capture session. */
    final class Compat {
        private final CameraCaptureSession session;

        public Compat(CameraCaptureSession session) {
            this.session = session;
        }

        public CameraCaptureSession unwrap() {
            return session;
        }
    }

    /** Told about a session's state; every event does nothing unless overridden. */
    abstract class StateCallback {
        public void onActive(SyncCaptureSession session) {
        }

        public void onCaptureQueueEmpty(SyncCaptureSession session) {
        }

        public void onClosed(SyncCaptureSession session) {
        }

        public void onConfigureFailed(SyncCaptureSession session) {
        }

        public void onConfigured(SyncCaptureSession session) {
        }

        public void onReady(SyncCaptureSession session) {
        }

        public void onSurfacePrepared(SyncCaptureSession session, Surface surface) {
        }
    }
}

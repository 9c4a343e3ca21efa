package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

/** A capture session as the session callbacks see it: its platform session through getCompatSession(). */
public interface SyncCaptureSession {

    /**
     * The callbacks reach the platform session through the unwrap method of this holder.
     */
    Compat getCompatSession();

    CameraDevice getDevice();

    /** Sends the requests as one burst; returns the sequence id. */
    int submitRequests(java.util.List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback)
            throws CameraAccessException;

    /** Replaces the repeating request; returns the sequence id. */
    int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback)
            throws CameraAccessException;

    void close();

    /** Holds the platform capture session. */
    final class Compat {
        private final CameraCaptureSession session;

        public Compat(CameraCaptureSession session) {
            this.session = session;
        }

        /**
         * Returns the same platform session that was given to the constructor.
         */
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

        /**
         * As with the platform callback, this comes instead of onConfigured when the session could
         * not be set up.
         */
        public void onConfigureFailed(SyncCaptureSession session) {
        }

        public void onConfigured(SyncCaptureSession session) {
        }

        public void onReady(SyncCaptureSession session) {
        }

        /**
         * The surface is the session output that finished preparing.
         */
        public void onSurfacePrepared(SyncCaptureSession session, Surface surface) {
        }
    }
}

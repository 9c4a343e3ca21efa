package common;

import app.core2.CaptureError;

/** Stand-in for the camera library's capture callbacks (androidx.camera is not served). */
public final class CaptureSupport {

    /**
     * Only holds the nested types; never instantiated.
     */
    private CaptureSupport() {
    }

    /** Told how a capture ended. */
    public interface CaptureCallback {
        void onCaptureSuccess(CaptureResult result);

        void onCaptureError(CaptureError error);
    }

    /** Where the captured image was written. */
    public static final class CaptureResult {
        private final java.io.File file;

        /**
         * The file is kept as given; null is not checked.
         */
        public CaptureResult(java.io.File file) {
            this.file = file;
        }

        public java.io.File getFile() {
            return file;
        }
    }
}

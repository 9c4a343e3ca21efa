package common;

import java.io.File;
import java.util.concurrent.Executor;

import app.core2.CaptureError;

/**
 * Stand-in for the camera library's still-capture use case (androidx.camera is not served). No
 * camera is bound here, so every capture ends in an error.
 */
public class ImageCapture extends UseCase {
    /**
     * 0 until setCaptureMode is called.
     */
    private int captureMode;

    public int getCaptureMode() {
        return captureMode;
    }

    public void takePicture(final OutputFileOptions options, Executor executor, final CaptureSupport.CaptureCallback callback) {
        // The callback runs on the given executor, never inline in this call.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Every call ends in CAPTURE_FAILED; onCaptureSuccess is never called.
                callback.onCaptureError(new CaptureError(CaptureError.Reason.CAPTURE_FAILED, "No camera is bound"));
            }
        });
    }

    /** Where a captured picture is written. */
    public static final class OutputFileOptions {
        private final File file;

        /**
         * Package-private: options are made through the Builder.
         */
        OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        /** Builds the options for a file. */
        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** Builds a capture use case. */
    public static final class Builder {
        /**
         * The builder changes and returns this one instance, so building twice gives the same
         * object.
         */
        private final ImageCapture capture = new ImageCapture();

        public Builder setTargetRotation(int rotation) {
            // targetRotation is the field inherited from UseCase.
            capture.targetRotation = rotation;
            return this;
        }

        public Builder setCaptureMode(int mode) {
            // Any int is taken; nothing checks the mode.
            capture.captureMode = mode;
            return this;
        }

        public ImageCapture build() {
            return capture;
        }
    }
}

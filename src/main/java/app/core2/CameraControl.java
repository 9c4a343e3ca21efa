package app.core2;

/** Controls an open camera. */
public interface CameraControl {

    /** Looks at each capture result; a non-null return ends the wait and is its outcome. */
    interface CaptureCallback {
        /**
         * Returning null keeps the wait going for the next result.
         */
        Object isReady(CaptureInfo captureInfo);
    }
}

package app.core2;

import android.hardware.camera2.TotalCaptureResult;

/** Controls a camera2 session's repeating request and passes its capture results to listeners. */
public interface Camera2Control {

    /** Looks at each capture result; returning true removes the listener. */
    interface CaptureListener {
        /**
         * Returning false keeps the listener for the next result.
         */
        boolean onCaptureResult(TotalCaptureResult result);
    }

    /** Turns the torch on or off in the repeating request. */
    void setTorch(boolean on);

    /**
     * The listener sees each capture result until it returns true or is removed.
     */
    void addCaptureListener(CaptureListener listener);

    void removeCaptureListener(CaptureListener listener);
}

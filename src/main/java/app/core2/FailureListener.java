/*
 * Handles a failed face-detection task for one frame. It reports the error and notifies the
 * listener only on the first failure of a run, then releases the analyzer's busy flag so the next
 * frame is analyzed, and finally closes the frame's image proxy.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;
import android.util.Size;

import app.core.NativeBridge;

public final class FailureListener implements FailureHandler {
    public final FaceDetectionAnalyzer analyzer;
    public final ImageProxy imageProxy;

    public FailureListener(Size size, FaceDetectionAnalyzer analyzer, ImageProxy imageProxy) {
        super();
        this.analyzer = analyzer;
        this.imageProxy = imageProxy;
    }

    @Override
    public final void onFailure(Exception exception) {
        Checks.checkParameter(exception, NativeBridge.decode(19188));
        String message = NativeBridge.decode(19189);
        FaceDetectionAnalyzer.getTag();
        exception.getMessage();
        ImageProxy imageProxy = this.imageProxy;
        try {
            // processing works as a once-per-run latch: it stays true until a later success clears
            // it, so consecutive failures send one error report and one onError call.
            if (!FaceDetectionAnalyzer.isProcessing(analyzer)) {
                FaceDetectionAnalyzer.setProcessing(analyzer, true);
                FaceDetectionAnalyzer.getSettingsService(analyzer)
                        .sendErrorReport(
                                message, ErrorCode.INTERNAL_ERROR.getCode(), exception);
                FaceDetectionAnalyzer.Listener listener = FaceDetectionAnalyzer.getListener(analyzer);
                if (listener != null) {
                    listener.onError();
                }
            }

            // Without this reset, analyze would return early for every later frame.
            FaceDetectionAnalyzer.getBusyFlag(analyzer).set(false);
            FaceDetectionAnalyzer.Listener listener = FaceDetectionAnalyzer.getListener(analyzer);
            if (listener != null) {
                listener.onFaceDetected();
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                MediaSessionCompat.closeAutoCloseableFinally(imageProxy, e);
            }
        }

        MediaSessionCompat.closeAutoCloseableFinally(imageProxy, null);
    }
}

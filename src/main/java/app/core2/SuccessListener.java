/*
 * Handles a successful face-detection result for one frame. It frees the analyzer for the next
 * frame and reports recovery if the previous result was a failure. It then tells the listener
 * whether the frame holds one acceptable face, and finally closes the image proxy.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;
import android.util.Size;

import java.util.List;

public final class SuccessListener<TResult> implements SuccessHandler {

    public final Size size;
    public final FaceDetectionAnalyzer analyzer;
    public final ImageProxy imageProxy;

    public SuccessListener(Size size, FaceDetectionAnalyzer analyzer, ImageProxy imageProxy) {
        super();
        this.size = size;
        this.analyzer = analyzer;
        this.imageProxy = imageProxy;
    }

    @Override
    public void onSuccess(Object o) {
        List faces = (List)o;
        // busy is cleared before any listener call, so a listener that throws still leaves
        // analysis running for later frames.
        FaceDetectionAnalyzer.getBusyFlag(analyzer).set(false);
        if (FaceDetectionAnalyzer.isProcessing(analyzer)) {
            FaceDetectionAnalyzer.setProcessing(analyzer, false);
            FaceDetectionAnalyzer.Listener listener = FaceDetectionAnalyzer.getListener(analyzer);
            if (listener != null) {
                listener.onAnalysisStarted();
            }
        }
        ImageProxy imageProxy = this.imageProxy;
        try {
            FaceDetectionAnalyzer.Listener listener2 = FaceDetectionAnalyzer.getListener(analyzer);
            if (listener2 != null) {
                // An acceptable face leads to onFaceAccepted; any other list, including an empty
                // one, leads to onFaceDetected.
                if (FaceDetectionAnalyzer.hasSingleValidFace(analyzer, faces, this.size)) {
                    listener2.onFaceAccepted();
                } else {
                    listener2.onFaceDetected();
                }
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

/*
 * Connects a recognizer view to an AnimationHost overlay. createView builds the host from the
 * view's context and orientations, hands it to the view, keeps it, and registers this object with
 * the metadata callbacks. The other methods call into the stored host, so createView must run
 * before any of them.
 */
package app.core2;

import android.view.View;

import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.view.recognition.RecognizerRunnerView;

public class OverlayController implements DetectionOverlay, Callback2 {
    private AnimationHost overlay;

    @Override
    public void onPointsDetection(DisplayablePointsDetection displayablePointsDetection) {
        // Only point detections of the OCR_RESULT kind are drawn; others are ignored.
        if (displayablePointsDetection.c() == com.microblink.metadata.detection.points.b.OCR_RESULT) {
            overlay.showPoints(displayablePointsDetection);
        }
    }

    @Override
    public void setHostActivityOrientation(int orientation) {
        overlay.setHostActivityOrientation(orientation);
    }

    @Override
    public View createView(RecognizerRunnerView recognizerRunnerView, MetadataCallbacks registry) {
        AnimationHost host = new AnimationHost(recognizerRunnerView.getContext(), recognizerRunnerView.getHostScreenOrientation(), recognizerRunnerView.getInitialOrientation());
        recognizerRunnerView.j(host);
        overlay = host;
        registry.addListener(this);
        return overlay;
    }

    @Override
    public void clear() {
        overlay.clearDisplay();
    }

    @Override
    public void onResult(ResultEvent detection) {
        overlay.showOverlayDetection(detection);
    }
}

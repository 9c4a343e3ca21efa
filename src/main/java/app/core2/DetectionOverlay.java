package app.core2;

import android.view.View;

import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.view.recognition.RecognizerRunnerView;

/** An overlay that draws the recognizer's detections over the camera preview. */
public interface DetectionOverlay extends BaseScanOverlay {
    /**
     * Called with each points detection that the overlay draws over the preview.
     */
    void onPointsDetection(DisplayablePointsDetection detection);

    void setHostActivityOrientation(int orientation);

    /** Creates the overlay's view for the recognizer view and registers for its detections. */
    View createView(RecognizerRunnerView recognizerRunnerView, MetadataCallbacks callbacks);

    void clear();
}

package app.core2;

import android.graphics.Rect;

/** A face found in a camera frame, with its bounding box in image coordinates. */
public class DetectedFace {
    private final Rect boundingBox;

    public DetectedFace(Rect boundingBox) {
        // The Rect is kept as given, so later changes to it show here.
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}

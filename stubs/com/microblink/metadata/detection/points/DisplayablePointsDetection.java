// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.metadata.detection.points;

/** Points found in a frame, for display over the camera view. */
public class DisplayablePointsDetection {
    private final b type;
    private final float[] points;

    public DisplayablePointsDetection(b type, float[] points) {
        this.type = type;
        this.points = points;
    }

    /** Point coordinates, x and y alternating. */
    public float[] a() {
        return points;
    }

    /** What the points stand for. */
    public b c() {
        return type;
    }
}

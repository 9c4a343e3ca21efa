// Stand-in for the document-recognition SDK's device orientation (com.microblink.hardware.orientation.Orientation, not served).
package com.microblink.hardware.orientation;

/** An orientation of the device; getRotation() is its turn from portrait in degrees. */
public enum Orientation {
    ORIENTATION_PORTRAIT(0),
    ORIENTATION_LANDSCAPE_RIGHT(90),
    ORIENTATION_PORTRAIT_UPSIDE(180),
    ORIENTATION_LANDSCAPE_LEFT(270),
    ORIENTATION_UNKNOWN(0);

    private final int rotation;

    Orientation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }
}

package app.core2;

/** Orientation of the device relative to the camera frames. */
public enum FrameListener {
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE_RIGHT,
    ORIENTATION_PORTRAIT_UPSIDE,
    ORIENTATION_LANDSCAPE_LEFT,
    ORIENTATION_UNKNOWN;

    public boolean isLandscape() {
        return this == ORIENTATION_LANDSCAPE_RIGHT || this == ORIENTATION_LANDSCAPE_LEFT;
    }

    /** The orientation's number, written with a frame to a parcel. */
    public int getSize() {
        // The ordinal is the written value, PORTRAIT 0 to UNKNOWN 4, so reordering the constants
        // changes it.
        return ordinal();
    }
}

package app.core2;

/** Told when the device orientation changes. */
public interface OrientationChangeListener {
    /**
     * Called on each change with the new orientation.
     */
    void onOrientationChanged(FrameListener orientation);
}

package common;

import app.core2.RequestItem;

/**
 * Stand-in base of the camera library's use cases (androidx.camera is not served): a use case
 * that is bound to a camera and keeps its target rotation.
 */
public abstract class UseCase implements RequestItem {
    /**
     * Stays 0 until a subclass sets it.
     */
    protected int targetRotation;

    public int getTargetRotation() {
        return targetRotation;
    }
}

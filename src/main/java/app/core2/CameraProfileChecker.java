package app.core2;

/** Tells whether a camera has a recording profile of the given quality. */
public interface CameraProfileChecker {
    /**
     * The camera id is numeric and the quality is a CamcorderProfile quality constant.
     */
    boolean hasProfile(int cameraId, int quality);
}

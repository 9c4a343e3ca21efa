package app.core2;

/** Knows which surfaces and sizes each camera device supports. */
public interface CameraDeviceManager {
    /** Makes the device manager a camera runtime uses. */
    interface Provider {
    }
}

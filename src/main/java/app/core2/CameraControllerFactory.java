/*
 * Picks the camera controller. deviceProfile.e() forces Camera2Controller; otherwise
 * cameraInfo.v() decides, and for any other value Camera2 is used only when the listener is a
 * LegacyCameraController. Every branch passes deviceProfile.h().
 */
package app.core2;

public class CameraControllerFactory {

    public static CameraApi create(com.microblink.hardware.a deviceProfile,
            com.microblink.hardware.camera.e cameraInfo, com.microblink.hardware.camera.g listener) {
        if (deviceProfile.e()) {
            return new Camera2Controller(deviceProfile.h());
        } else {
            switch (cameraInfo.v()) {
                case CAMERA1:
                    return new Camera1Controller(deviceProfile.h());
                case CAMERA2:
                    return new Camera2Controller(deviceProfile.h());
                default:
                    return listener instanceof LegacyCameraController ? new Camera2Controller(deviceProfile.h()) : new Camera1Controller(deviceProfile.h());
            }
        }
    }
}

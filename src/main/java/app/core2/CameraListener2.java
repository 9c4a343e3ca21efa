/*
 * Callbacks for a camera error and for the camera opening and closing.
 */
package app.core2;

public interface CameraListener2 extends com.microblink.hardware.camera.b {

    void onCameraError(Throwable throwable);

    void onCameraOpened();

    void onCameraClosed();
}

package app.core2;

/** The preview host a {@link FrameReader} reports to: it holds the camera controller and can mute surface events. */
public abstract class CameraControllerHost implements FrameReader.PreviewHost {
    /**
     * Public so the frame reader can reach the controller directly.
     */
    public final CameraController controller;

    public CameraControllerHost(CameraController controller) {
        this.controller = controller;
    }

    /** While true, surface creation and resizing are not passed on to the controller. */
    public abstract boolean shouldIgnoreSurfaceEvents();
}

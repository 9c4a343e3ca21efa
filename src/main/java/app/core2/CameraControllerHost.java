package app.core2;

/** The preview host a {@link FrameReader} reports to: it holds the camera controller and can mute surface events. */
public class CameraControllerHost implements FrameReader.PreviewHost {
    public final CameraController controller;
    private volatile boolean ignoreSurfaceEvents;

    public CameraControllerHost(CameraController controller) {
        this.controller = controller;
    }

    /** While true, surface creation and resizing are not passed on to the controller. */
    public boolean shouldIgnoreSurfaceEvents() {
        return ignoreSurfaceEvents;
    }

    public void setIgnoreSurfaceEvents(boolean ignore) {
        this.ignoreSurfaceEvents = ignore;
    }
}

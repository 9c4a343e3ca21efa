package app.core2;

/** The view that shows a camera's preview: its controller tells it when the preview starts and stops. */
public interface CameraPreviewView {
    /** Sets the listener told when the view's preview starts and stops. */
    void setStateListener(CameraStateListener listener);

    /** Whether the view is paused, so that its frames are not processed. */
    boolean isPaused();

    /** Whether the preview is shown mirrored. */
    boolean isMirrored();

    /** The camera's preview is running. */
    void onPreviewStarted();

    /** The camera's preview has stopped. */
    void onPreviewStopped();
}

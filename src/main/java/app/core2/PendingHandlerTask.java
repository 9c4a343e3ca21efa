/*
 * Posted with a delay by LegacyCameraController.startPreview, it tells the controller's current
 * preview view that the preview started, and does nothing once the view is cleared.
 */
package app.core2;

public final class PendingHandlerTask implements Runnable {
    public final LegacyCameraController controller;

    public PendingHandlerTask(LegacyCameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        final CameraPreviewView cameraSession = LegacyCameraController.getHandler(controller);
        if (cameraSession != null) {
            cameraSession.onPreviewStarted();
        }
    }
}

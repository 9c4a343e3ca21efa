/*
 * Base listener for capture outcomes whose three callbacks do nothing, so subclasses override only
 * the ones they need.
 */
package app.core2;

public abstract class EventListener {
    public void onCaptureCancelled() {
    }

    public void onResult(CaptureInfo result) {
    }

    public void onError(CaptureError error) {
    }
}

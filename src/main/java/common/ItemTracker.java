package common;

/**
 * Follows one detected item across frames: told when it first appears, when it changes, when it is
 * missed in a frame and when it is gone. Every callback does nothing unless overridden.
 */
public abstract class ItemTracker {

    /** The item with this id was detected for the first time. */
    public void onNewItem(int id, Object item) {
    }

    /** The item was detected again, possibly changed; detections describes the frame. */
    public void onUpdate(Object detections, Object item) {
    }

    /** The item was not found in the frame described by detections. */
    public void onMissing(Object detections) {
    }

    /** The item is gone for good; no more callbacks follow. */
    public void onDone() {
    }
}

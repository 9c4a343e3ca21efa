package app.core2;

/**
 * Stand-in for the vision library's detector (not served): receives camera frames and finds items
 * of type T in them. c(frame) takes a frame; d() releases the detector. Method names are the ones
 * the callers use.
 */
public abstract class a32<T> {
    /** Looks for items in the frame. */
    public abstract void c(b32 frame);

    /** Releases what the detector holds; it takes no frames afterwards. */
    public void d() {
    }
}

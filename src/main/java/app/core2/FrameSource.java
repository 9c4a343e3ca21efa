package app.core2;

/** A camera frame's data; it can be recycled for reuse or released for good. */
public interface FrameSource {
    default void recycle() {
    }

    default void release() {
    }
}

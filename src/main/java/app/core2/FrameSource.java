package app.core2;

/** A camera frame's data; it can be recycled for reuse or released for good. */
public interface FrameSource {
    default void recycle() {
    }

    default void release() {
    }

    /** Forgets what was set for one use (crop, orientation, cached values). */
    default void clearState() {
    }

    /** Prepares the frame for the recognizer; false if it could not be. */
    default boolean allocate(long timestampNanosecond) {
        // The default reports that the frame could not be prepared.
        return false;
    }

    /** Frees what allocate() prepared. */
    default void dispose() {
    }

    /** The frame's quality measure. */
    default double getValue() {
        // Zero unless a source overrides it.
        return 0;
    }
}

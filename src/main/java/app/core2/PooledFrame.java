package app.core2;

/** A camera frame that lives in a pool; recycling it puts it back into its source's pool. */
public abstract class PooledFrame extends CameraFrame {
    protected final Camera2FrameSource source;

    protected PooledFrame(Camera2FrameSource source) {
        this.source = source;
    }

    @Override
    public void recycle() {
        // Hands this frame back to its source's pool instead of freeing it. The frame must not be
        // used after recycle.
        source.pushFrame(this);
    }
}

package app.core2;

import android.graphics.RectF;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Mutable base for frame data whose public fields callers read and write directly. The constructor
 * sizes an optional byte buffer, and recycle and release both drop the bounds and listener while
 * keeping the size, buffer and flags.
 */
public abstract class FrameBase implements FrameData {
    public int width;
    public int height;
    public byte[] buffer = null;
    public boolean cancelled;
    public boolean ready;
    public RectF bounds;
    public long startTime = 0L;
    public long timestamp;
    public FrameListener callback;
    public com.microblink.hardware.orientation.Orientation orientation;
    public long nativeHandle;
    public long frameIndex;
    public boolean flipX;
    public boolean flipY;
    public boolean mirrored;
    public boolean busy;
    public boolean stillImage;

    /**
     * buffer is a byte count; zero or a negative value leaves the array null, so getBuffer can
     * return null.
     */
    public FrameBase(int width, int height, int buffer) {
        this.width = width;
        this.height = height;
        if(buffer > 0) {
            this.buffer = new byte[buffer];
        }

    }

    @Override()
    public final void setRectangle(RectF bounds) {
        // The field is assigned before checkUnitRegion runs, so it already holds the new rectangle
        // even if that call throws.
        this.bounds = bounds;
        MediaSessionCompat.checkUnitRegion(bounds);
    }

    @Override()
    public long getDuration() {
        return this.startTime;
    }

    @Override()
    public final void setListener(FrameListener callback) {
        this.callback = callback;
    }

    @Override()
    public final long getStartTime() {
        return this.timestamp;
    }

    public final byte[] getBuffer() {
        // Returns the array itself, so writes by the caller change this frame's data.
        return this.buffer;
    }

    @Override()
    public void recycle() {
        this.bounds = null;
        this.callback = null;
    }

    @Override()
    public void release() {
        this.bounds = null;
        this.callback = null;
    }
}

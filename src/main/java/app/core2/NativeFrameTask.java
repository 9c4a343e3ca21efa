/*
 * Wraps a pooled frame buffer as a native object that subclasses create, measure and free.
 * allocate passes buffer, size, flips, rotation and crop bounds to createNative and keeps the
 * handle; getValue computes a value from that handle once and caches it. dispose frees the handle
 * and returns the object to its listener, while release hands it to the pool. clearState and reset
 * clear less or more of this state for reuse or full detachment.
 */
package app.core2;

import app.core.NativeBridge;

public abstract class NativeFrameTask extends FrameBase {
    public LegacyCameraController listener;
    private FrameBufferPool pool;
    /**
     * -1 means not yet computed; any negative result counts the same way, so it is computed again
     * on the next call.
     */
    private double cachedValue = -1;

    public NativeFrameTask(int width, int height, int stride,
                           FrameBufferPool bufferPool, LegacyCameraController frameListener) {
        super(width, height, stride);
        this.listener = frameListener;
        this.pool = bufferPool;
    }

    /**
     * Keeps buffer, listener and pool so the object can be reused, and clears the cached value.
     */
    @Override
    public final void clearState() {
        this.bounds = null;
        this.orientation = null;
        this.cachedValue = -1;
    }

    /**
     * Detaches the object entirely; the cached value is kept and no native handle is freed here.
     */
    public final void reset() {
        this.buffer = null;
        this.bounds = null;
        this.orientation = null;
        this.listener = null;
        this.pool = null;
    }

    @Override
    public final void release() {
        FrameBufferPool bufferPool = this.pool;
        if (bufferPool != null) {
            bufferPool.release(this);
        }
    }

    /**
     * Refuses a second allocation while a handle is held: it logs and returns false. orientation
     * and bounds must be set beforehand, since both are read here.
     */
    @Override
    public final boolean allocate(long timestampNanosecond) {
        if (this.nativeHandle != 0) {
            com.microblink.util.e.b(this, NativeBridge.getString(3925));
            return false;
        }

        this.nativeHandle = createNative(timestampNanosecond,
                this.width,
                this.height,
                this.buffer,
                flipX,
                flipY,
                this.orientation.getRotation(),
                this.bounds.left,
                this.bounds.top,
                this.bounds.width(),
                this.bounds.height());

        return this.nativeHandle != 0;
    }

    public abstract void freeNative(long nativeHandle);

    public abstract long createNative(long timestampNanosecond,
                                      int width, int height,
                                      byte[] buffer,
                                      boolean flipH, boolean flipV, int rotation,
                                      float left, float top, float cropWidth, float cropHeight);

    /**
     * The handle is zeroed after freeing so a later allocate can succeed; the cached value
     * survives until clearState.
     */
    @Override
    public final void dispose() {
        freeNative(this.nativeHandle);
        this.nativeHandle = 0;
        LegacyCameraController frameListener = this.listener;
        if (frameListener != null) {
            frameListener.queueFrameBuffer(this);
        }
        super.dispose();
    }

    /**
     * Throws IllegalStateException only when no value is cached and no handle is held.
     */
    @Override
    public final double getValue() {
        if (cachedValue < 0) {
            if (this.nativeHandle == 0) {
                throw new IllegalStateException(NativeBridge.getString(3926));
            }

            this.cachedValue = computeValue(this.nativeHandle);
        }

        return this.cachedValue;
    }

    public abstract double computeValue(long nativeHandle);
}

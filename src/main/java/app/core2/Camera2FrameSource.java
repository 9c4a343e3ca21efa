/*
 * Keeps a reusable pool of camera frames: getFrame takes one from the ObjectPool and pushFrame
 * returns it. When the pool needs a new item, its factory builds a Camera2Frame tied to this
 * source. The null check on frameFactory runs at each creation, not in the constructor.
 */
package app.core2;

import com.microblink.hardware.camera.Camera2Frame;

public final class Camera2FrameSource {
    private ObjectPool frameSource = null;

    public Camera2FrameSource(final int initialCapacity, final FrameProvider frameFactory) {
        frameSource = new ObjectPool(new PoolItemFactory() {
            @Override
            public final PoolItem create() {
                if ((com.microblink.hardware.camera.f) frameFactory == null) {
                    throw new NullPointerException();
                }
                return new Camera2Frame(Camera2FrameSource.this);
            }
        }, initialCapacity);
    }

    public final PooledFrame getFrame() {
        return (PooledFrame) frameSource.acquire();
    }

    public final void pushFrame(final PooledFrame frame) {
        frameSource.release(frame);
    }
}

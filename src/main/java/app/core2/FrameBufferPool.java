package app.core2;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview frames of the legacy camera: each owns one callback buffer; a frame given back is handed
 * to the camera again and kept for reuse.
 */
public final class FrameBufferPool {
    private final int width;
    private final int height;
    private final int bufferSize;
    private final LegacyCameraController controller;
    private final List<NativeFrameTask> all = new ArrayList<>();
    private final List<NativeFrameTask> free = new ArrayList<>();

    public FrameBufferPool(int width, int height, int bufferSize, int capacity,
                           LegacyCameraController controller, Object frameSourceConfig) {
        this.width = width;
        this.height = height;
        this.bufferSize = bufferSize;
        this.controller = controller;
    }

    /** The frame whose buffer is the given array, or null. */
    public synchronized NativeFrameTask findFrame(byte[] data) {
        for (NativeFrameTask frame : all) {
            // Matched by array identity, not content; a found frame leaves the free list, since it
            // is back in use.
            if (frame.buffer == data) {
                free.remove(frame);
                return frame;
            }
        }
        return null;
    }

    /** A free frame, or a new one with a buffer of its own. */
    public synchronized NativeFrameTask acquire() {
        if (!free.isEmpty()) {
            // The most recently freed frame is reused first.
            return free.remove(free.size() - 1);
        }
        // A new frame joins all, so release and findFrame recognise it.
        NativeFrameTask frame = new PreviewFrame(width, height, bufferSize, this, controller);
        all.add(frame);
        return frame;
    }

    /** Takes a frame back: its buffer goes to the camera again. */
    public void release(NativeFrameTask frame) {
        synchronized (this) {
            // Unknown frames, or ones already free, are ignored, so a double release does nothing.
            if (!all.contains(frame) || free.contains(frame)) {
                return;
            }
            free.add(frame);
        }
        // Frame cleanup runs after the lock is released, so other threads are not held meanwhile.
        frame.clearState();
        frame.dispose();
    }

    public synchronized void clear() {
        // Every frame is reset and forgotten; later acquires build new frames.
        for (NativeFrameTask frame : all) {
            frame.reset();
        }
        all.clear();
        free.clear();
    }

    /**
     * A preview frame. The recognition SDK's native frame is not here: the handle only marks the frame
     * as allocated, and the value is the mean difference between neighbouring luminance bytes, a
     * measure of sharpness.
     */
    static final class PreviewFrame extends NativeFrameTask {
        /**
         * Shared by all pools and guarded by the class lock, so handles are unique and start at 1.
         */
        private static long nextHandle = 1;

        PreviewFrame(int width, int height, int bufferSize, FrameBufferPool pool, LegacyCameraController controller) {
            super(width, height, bufferSize, pool, controller);
        }

        @Override
        public void freeNative(long nativeHandle) {
        }

        @Override
        public long createNative(long timestampNanosecond, int width, int height, byte[] buffer,
                                 boolean flipH, boolean flipV, int rotation,
                                 float left, float top, float cropWidth, float cropHeight) {
            this.timestamp = timestampNanosecond;
            synchronized (PreviewFrame.class) {
                return nextHandle++;
            }
        }

        @Override
        public double computeValue(long nativeHandle) {
            byte[] data = this.buffer;
            // Only the first width * height bytes, the luminance plane, are read.
            int count = Math.min(data == null ? 0 : data.length, width * height);
            if (count < 2) {
                return 0;
            }
            long sum = 0;
            // Bytes 10, 20, 15 give (10 + 5) / 2 = 7.5; fewer than two bytes give 0.
            for (int i = 1; i < count; i++) {
                sum += Math.abs((data[i] & 0xff) - (data[i - 1] & 0xff));
            }
            return sum / (double) (count - 1);
        }

        @Override
        public double getScale() {
            return 1.0;
        }

        @Override
        public boolean isExpired(long time) {
            return false;
        }
    }
}

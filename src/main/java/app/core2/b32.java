package app.core2;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/** A frame to scan: a bitmap, or raw image bytes. */
public final class b32 {
    private final Bitmap bitmap;
    private final ByteBuffer buffer;
    private int width;
    private int height;

    public b32(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.buffer = null;
        // Width and height stay 0 for a null bitmap.
        if (bitmap != null) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
        }
    }

    /**
     * A raw-byte frame has no size of its own; the builder sets it.
     */
    public b32(ByteBuffer buffer) {
        this.bitmap = null;
        this.buffer = buffer;
    }

    /** Width of the image in pixels (0 when unknown). */
    public int getWidth() {
        return width;
    }

    /** Height of the image in pixels (0 when unknown). */
    public int getHeight() {
        return height;
    }

    /** The bitmap, or null for raw bytes. */
    public Bitmap a() {
        return bitmap;
    }

    /** The raw bytes, or null for a bitmap. */
    public ByteBuffer b() {
        return buffer;
    }

    /** Builds a frame from camera image bytes; id, time and rotation are taken but not kept. */
    public static final class a {
        private ByteBuffer data;
        private int width;
        private int height;

        /** Sets the image bytes with their width, height and image format. */
        public a d(ByteBuffer data, int width, int height, int format) {
            // The format is not kept.
            this.data = data;
            this.width = width;
            this.height = height;
            return this;
        }

        /** Sets the frame id. */
        public a c(int id) {
            // The id, time and rotation are accepted so the calls can be chained, but they are
            // dropped; the frame carries only the bytes and the size.
            return this;
        }

        /** Sets the frame time in milliseconds. */
        public a g(long timestampMillis) {
            return this;
        }

        /** Sets the rotation in quarter turns. */
        public a f(int rotation) {
            return this;
        }

        /** The frame. */
        public b32 a() {
            // Each build makes a new frame over the same buffer.
            b32 frame = new b32(data);
            frame.width = width;
            frame.height = height;
            return frame;
        }
    }
}

package app.core2;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/** Steps through the frames of an animated image. */
public interface GifDecoder {

    /** Gives the decoder its bitmaps and arrays, so that they can be pooled. */
    interface BitmapProvider {
        /**
         * Each obtain or get call has a matching release call, so the provider can pool the
         * bitmaps and arrays it hands out and take them back.
         */
        Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

        byte[] getByteArray(int size);

        int[] getIntArray(int size);

        void releaseBitmap(Bitmap bitmap);

        void releaseByteArray(byte[] bytes);

        void releaseIntArray(int[] array);
    }

    /** The source bytes. */
    ByteBuffer getData();

    int getFrameCount();

    /** The index of the current frame. */
    int getCurrentIndex();

    /** Milliseconds to wait before showing the next frame. */
    int getNextDelay();

    /** Moves on to the next frame. */
    void advance();

    /** Decodes the current frame. */
    Bitmap getNextFrame();

    /** Goes back to before the first frame. */
    void reset();

    /** Bytes held by the decoder. */
    int getDataSize();

    /** Releases what the decoder holds. */
    void clear();
}

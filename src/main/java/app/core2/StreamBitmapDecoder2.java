/*
 * Decodes an InputStream into a Bitmap by layering a RecyclingBufferedInputStream, Glide's
 * ExceptionCatchingInputStream and a MarkEnforcingInputStream over it, then handing the result to
 * the downsampler together with callbacks. The callbacks fix the buffer's mark limit when decoding
 * starts and, after decoding, rethrow any IOException that the catching layer swallowed. The
 * catching wrapper, and the buffered stream when this call created it, are released in a finally
 * block.
 */
package app.core2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class StreamBitmapDecoder2 implements ResourceDecoder<InputStream, Bitmap> {
    private final ArrayPool byteArrayPool;
    private final StreamBitmapDecoder downsampler;

    static class StreamCallbacks implements StreamBitmapDecoder.DecodeCallback {
        private final com.bumptech.glide.util.ExceptionCatchingInputStream exceptionCatcher;
        private final RecyclingBufferedInputStream stream;

        @Override
        public void onDecodeStart() {
            this.stream.fixMarkLimit();
        }

        public StreamCallbacks(RecyclingBufferedInputStream recyclingBufferedInputStream, com.bumptech.glide.util.ExceptionCatchingInputStream exceptionCatcher) {
            this.stream = recyclingBufferedInputStream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void onResourceDecoded(BitmapPool bitmapPool, Bitmap bitmap) throws IOException {
            // The catching stream hides read failures from the decoder, so they surface here; the
            // partial bitmap goes back to the pool before rethrowing so it is not leaked.
            IOException exception = this.exceptionCatcher.getException();
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        }
    }

    @Override
    public SizedResource<Bitmap> decode(InputStream inputStream, int width, int height, Options options) throws IOException {
        RecyclingBufferedInputStream recyclingBufferedInputStream;
        // Tracks whether this call created the buffered stream; a caller-supplied
        // RecyclingBufferedInputStream is left for the caller to release.
        boolean ownsStream = false;
        if (inputStream instanceof RecyclingBufferedInputStream) {
            recyclingBufferedInputStream = (RecyclingBufferedInputStream) inputStream;
        } else {
            recyclingBufferedInputStream = new RecyclingBufferedInputStream(inputStream, this.byteArrayPool);
            ownsStream = true;
        }
        com.bumptech.glide.util.ExceptionCatchingInputStream wrap = com.bumptech.glide.util.ExceptionCatchingInputStream.obtain(recyclingBufferedInputStream);
        com.bumptech.glide.util.MarkEnforcingInputStream catchingInputStream = new com.bumptech.glide.util.MarkEnforcingInputStream(wrap);
        StreamCallbacks streamCallbacks = new StreamCallbacks(recyclingBufferedInputStream, wrap);
        try {
            return this.downsampler.decode(catchingInputStream, width, height, options, streamCallbacks);
        } finally {
            // Returns the pooled catching wrapper after decoding, whether decoding succeeded or
            // threw.
            wrap.release();
            if (ownsStream) {
                recyclingBufferedInputStream.release();
            }
        }
    }

    public StreamBitmapDecoder2(StreamBitmapDecoder streamBitmapDecoder, ArrayPool arrayPool) {
        this.downsampler = streamBitmapDecoder;
        this.byteArrayPool = arrayPool;
    }

    @Override
    public boolean handles(InputStream inputStream, Options options) throws IOException {
        // Answers true for every stream whenever a downsampler is present.
        if (this.downsampler == null) {
            throw null;
        }
        return true;
    }
}

/*
 * Glide decoder that takes an InputStream holding a GIF, reads all of it into memory and hands the
 * bytes to a ByteBuffer-based decoder. handles accepts a stream only when animation is not
 * disabled in the options and the header parsers identify it as GIF; decode then buffers the
 * stream and delegates.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public class StreamGifDecoder implements ResourceDecoder {

    private final List<ImageHeaderParser> parsers;
    private final ResourceDecoder<ByteBuffer, ResourceWrapper> byteBufferDecoder;
    private final ArrayPool byteArrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, ResourceWrapper> byteBufferDecoder, ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public com.bumptech.glide.load.engine.Resource<ResourceWrapper> decode(Object input, int width, int height, Options options) throws IOException {
        InputStream source = (InputStream) input;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16 * 1024);

        byte[] data = null;
        try {
            // Reads in 16 KB chunks until the end of the stream; the output buffer grows past its
            // initial 16 KB as needed.
            byte[] chunk = new byte[16 * 1024];
            int bytesRead;
            while ((bytesRead = source.read(chunk)) != -1) {
                buffer.write(chunk, 0, bytesRead);
            }

            buffer.flush();

            data = buffer.toByteArray();
        } catch (IOException e) {
            // no-op
        }

        // A read failure leaves data null, so decode returns null instead of decoding part of a
        // stream.
        if (data == null) {
            return null;
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return byteBufferDecoder.decode(byteBuffer, width, height, options);
    }

    @Override
    public boolean handles(Object input, Options options) throws IOException {
        InputStream source = (InputStream) input;
        // The options check runs first, so when animation is disabled the stream is never read;
        // otherwise the header check reads from it.
        return !options.get(GifOptions.DISABLE_ANIMATION) && MediaSessionCompat.getImageType(parsers, source, byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}

package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.i;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements i {

    private final List<ImageHeaderParser> parsers;
    private final i<ByteBuffer, ResourceWrapper> byteBufferDecoder;
    private final ArrayPool byteArrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, i<ByteBuffer, ResourceWrapper> byteBufferDecoder, ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public SizedResource<ResourceWrapper> a(Object input, int width, int height, h options) throws IOException {
        InputStream source = (InputStream) input;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16 * 1024);

        byte[] data = null;
        try {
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

        if (data == null) {
            return null;
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return byteBufferDecoder.a(byteBuffer, width, height, options);
    }

    @Override
    public boolean b(Object input, h options) throws IOException {
        InputStream source = (InputStream) input;
        return !options.c(GifOptions.DISABLE_ANIMATION) && MediaSessionCompat.A0(parsers, source, byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}

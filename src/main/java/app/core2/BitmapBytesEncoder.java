/*
 * Compresses a bitmap resource into a JPEG byte array at full quality, recycles the source
 * resource, and returns the bytes as a new resource.
 */
package app.core2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

public class BitmapBytesEncoder implements ResourceTranscoder2<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapBytesEncoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public SizedResource<byte[]> transcode(SizedResource<Bitmap> bitmapResource, Options options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap bitmap = bitmapResource.get();
        bitmap.compress(this.format, this.quality, out);
        // The source is recycled only after compress has written its pixels into the stream, so
        // the returned bytes no longer depend on the bitmap.
        bitmapResource.recycle();
        return new ByteArrayResource(out.toByteArray());
    }

}

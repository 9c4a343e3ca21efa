/*
 * Glide decoder that accepts any Bitmap and wraps it unchanged as a sized resource, with no
 * scaling to the requested width and height.
 */
package app.core2;

import android.graphics.Bitmap;

import java.io.IOException;

public final class BitmapDecoder implements com.bumptech.glide.load.ResourceDecoder<Bitmap, Bitmap> {

  @Override
  public boolean handles(Bitmap source, com.bumptech.glide.load.Options options) throws IOException {
    return true;
  }

  @Override
  public SizedResource<Bitmap> decode(Bitmap source, int width, int height, com.bumptech.glide.load.Options options) throws IOException {
    return new BitmapResource(source);
  }

  /**
   * Size comes from BitmapUtil.getBitmapSize. recycle does nothing, so the wrapped bitmap is not
   * freed or pooled when this resource is released.
   */
  private static final class BitmapResource implements SizedResource<Bitmap> {
    private final Bitmap bitmap;

    public BitmapResource(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @Override
    public Class<Bitmap> getResourceClass() {
      return Bitmap.class;
    }

    @Override
    public Bitmap get() {
      return bitmap;
    }

    @Override
    public int getSize() {
      return BitmapUtil.getBitmapSize(bitmap);
    }

    @Override
    public void recycle() {
    }
  }
}

/*
 * Wraps a Bitmap and the Glide BitmapPool it came from as a sized, recyclable resource. get hands
 * out the bitmap, getSize reports its byte size through BitmapUtil, initialize calls prepareToDraw
 * ahead of drawing, and recycle puts the bitmap back into the pool, after which the pool may hand
 * it out again.
 */
package app.core2;

import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;

import static app.core.NativeBridge.getString;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapResource implements SizedResource, Recyclable {
  private final Bitmap bitmap;
  private final BitmapPool pool;

  @Override
  public Object get() {
    return this.bitmap;
  }

  public BitmapResource(Bitmap bitmap2, BitmapPool bitmapPool) {
    MediaSessionCompat.checkNotNull(bitmap2, getString(24407));
    this.bitmap = bitmap2;
    MediaSessionCompat.checkNotNull(bitmapPool, getString(24408));
    this.pool = bitmapPool;
  }

  /**
   * A null bitmap makes this factory return null instead of reaching the constructor's checks, so
   * callers must handle a null result.
   */
  public static BitmapResource create(Bitmap bitmap2, BitmapPool bitmapPool) {
    return bitmap2 == null ? null : new BitmapResource(bitmap2, bitmapPool);
  }

  @Override
  public void recycle() {
    pool.put(bitmap);
  }

  @Override
  public  void initialize() {
    bitmap.prepareToDraw();
  }

  @Override
  public Class<Bitmap> getResourceClass() {
    return Bitmap.class;
  }

  @Override
  public int getSize() {
    return BitmapUtil.getBitmapSize(bitmap);
  }
}

/*
 * Supplies bitmaps for image assets keyed by id and caches each result on its ImageAsset.
 * getBitmap tries, in order, the asset's cached bitmap, a BitmapProvider delegate, an inline
 * base64 payload carried in the file name, and finally a file under imagesFolder in the app's
 * assets. The constructor needs a View callback to obtain a Context; without one the manager keeps
 * an empty map, so every lookup returns null. Writes to cached bitmaps go through one lock shared
 * by all managers.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import app.core.NativeBridge;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ImageAssetManager {
  /**
   * Static, so bitmap writes are serialized across every manager instance, not per object.
   */
  private static final Object lock = new Object();

  private final Context context;
  private String imagesFolder;
  private final Map<String, ImageAsset> images;
  private BitmapProvider delegate;

  public ImageAssetManager(Drawable.Callback callback, String imagesFolder, BitmapProvider delegate, Map<String, ImageAsset> images) {
    this.imagesFolder = imagesFolder;
    // Appends a trailing slash so file names can be joined directly, turning images into images/;
    // null or empty folders are left unchanged.
    if (!TextUtils.isEmpty(imagesFolder) && this.imagesFolder.charAt(this.imagesFolder.length() - 1) != '/') {
      this.imagesFolder += '/';
    }

    // Without a View there is no Context for opening assets, so the map is replaced by an empty
    // one and the delegate stays null.
    if (!(callback instanceof View)) {
      AppLogger.warn(NativeBridge.___78(31253));
      this.context = null;
      this.images = new HashMap<>();
      return;
    }
    this.context = ((View) callback).getContext();

    this.images = images;

    setDelegate(delegate);
  }

  private Bitmap putBitmap(String key, Bitmap bitmap) {
    synchronized (lock) {
      // Assumes key is present in images; getBitmap calls this only with an id it has already
      // found.
      images.get(key).setBitmap(bitmap);
      return bitmap;
    }
  }

  public Bitmap getBitmap(String id) {
    ImageAsset asset = images.get(id);
    if (asset == null) {
      return null;
    }
    Bitmap bitmap = asset.getBitmap();
    if (bitmap != null) {
      return bitmap;
    }

    // A delegate replaces every later source: a null from it is returned as is, without caching
    // and without falling back to the assets, so the delegate is asked again on the next call.
    if (delegate != null) {
      bitmap = delegate.fetchBitmap(asset);
      if (bitmap != null) {
        putBitmap(id, bitmap);
      }
      return bitmap;
    }

    String filename = asset.getFileName();
    BitmapFactory.Options opts = new BitmapFactory.Options();
    // Marks the source data as 160 dpi with scaling enabled; the same options serve both decode
    // paths below.
    opts.inScaled = true;
    opts.inDensity = 160;

    // Inline data: decode the base64 payload after the first comma.
    if (filename.startsWith(NativeBridge.___78(31254)) && filename.indexOf(NativeBridge.___78(31255)) > 0) {
      byte[] data;
      try {
        // Only the text after the first comma is decoded. Malformed base64 is logged and returns
        // null without caching, so later calls try again; a decoded inline bitmap is cached
        // without scaleBitmap.
        data = Base64.decode(filename.substring(filename.indexOf(',') + 1), Base64.DEFAULT);
      } catch (IllegalArgumentException e) {
        AppLogger.warnWithError(NativeBridge.___78(31256), e);
        return null;
      }
      Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
      return putBitmap(id, decoded);
    }

    InputStream is;
    try {
      // An empty folder throws IllegalStateException, which the IOException handler does not
      // catch, so it reaches the caller.
      if (TextUtils.isEmpty(imagesFolder)) {
        throw new IllegalStateException(NativeBridge.___78(31257));
      }
      is = context.getAssets().open(imagesFolder + filename);
    } catch (IOException e) {
      AppLogger.warnWithError(NativeBridge.___78(31258), e);
      return null;
    }

    // Bitmaps read from files are resized to the asset's width and height before they are cached.
    bitmap = PathUtils.scaleBitmap(BitmapFactory.decodeStream(is, null, opts), asset.getWidth(), asset.getHeight());
    return putBitmap(id, bitmap);
  }

  public boolean hasSameContext(Context context) {
    // Two null contexts count as the same, so a manager built without a View matches a null
    // context.
    if (context == null && this.context == null) {
      return true;
    }
    return this.context != null && this.context.equals(context);
  }

  /**
   * Sets the provider used to load bitmaps; {@code null} loads them from the assets.
   */
  public void setDelegate(BitmapProvider bitmapAssetDelegate) {
    this.delegate = bitmapAssetDelegate;
  }
}

/*
 * Turns a Drawable into a bitmap resource at a requested size. A BitmapDrawable's own bitmap is
 * reused, and an Animatable yields no bitmap. Any other drawable is drawn onto an ARGB_8888 bitmap
 * taken from the pool while a shared lock is held. Bitmaps not drawn here are paired with a pool
 * that ignores returns, so releasing the resource leaves them untouched.
 */
package app.core2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.core.NativeBridge;

import java.util.concurrent.locks.Lock;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

public final class DrawableConverter {
    public static SizedResource<Bitmap> convertToBitmap(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        boolean recyclable;
        Bitmap bitmap;
        int targetHeight;
        // getCurrent gives the drawable's active state, so state-list and level drawables are
        // converted as they are currently displayed.
        Drawable current = drawable.getCurrent();
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
            recyclable = false;
        } else if (current instanceof Animatable) {
            bitmap = null;
            recyclable = false;
        } else {
            String messagePrefix = NativeBridge.getString(1160);
            String logTag = NativeBridge.getString(1161);
            // A requested size of Integer.MIN_VALUE on an axis with no positive intrinsic size
            // gives a null bitmap, for width here and for height in the next check.
            if (width != Integer.MIN_VALUE || current.getIntrinsicWidth() > 0) {
                if (height != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0) {
                    // A positive intrinsic size wins over the requested one; for example,
                    // intrinsic width 48, intrinsic height -1 and a request of 100x200 give a
                    // 48x200 bitmap.
                    if (current.getIntrinsicWidth() > 0) {
                        width = current.getIntrinsicWidth();
                    }
                    if (current.getIntrinsicHeight() > 0) {
                        targetHeight = current.getIntrinsicHeight();
                    } else {
                        targetHeight = height;
                    }
                    // The pool get, the drawing and the canvas detach all run under the
                    // BitmapUtils lock, and the finally block releases it even if drawing throws.
                    Lock reuseLock = BitmapUtils.getLock();
                    reuseLock.lock();
                    bitmap = bitmapPool.get(width, targetHeight, Bitmap.Config.ARGB_8888);
                    try {
                        Canvas canvas = new Canvas(bitmap);
                        current.setBounds(0, 0, width, targetHeight);
                        current.draw(canvas);
                        canvas.setBitmap(null);
                        recyclable = true;
                    } finally {
                        reuseLock.unlock();
                    }
                } else {
                    if (Log.isLoggable(logTag, 5)) {
                        new StringBuilder().append(messagePrefix).append(current).append(NativeBridge.getString(1163)).toString();
                    }
                    bitmap = null;
                    recyclable = true;
                }
            } else {
                if (Log.isLoggable(logTag, 5)) {
                    new StringBuilder().append(messagePrefix).append(current).append(NativeBridge.getString(1162)).toString();
                }
                bitmap = null;
                recyclable = true;
            }
        }
        // Only the BitmapDrawable and Animatable branches swap in NO_OP_POOL; drawn bitmaps and
        // the null results from the size checks keep the caller's pool.
        if (!recyclable) {
            bitmapPool = NO_OP_POOL;
        }
        return BitmapResource.create(bitmap, bitmapPool);
    }

    /**
     * put is overridden to do nothing, so a bitmap handed back through this pool is neither stored
     * nor recycled.
     */
    private static final BitmapPool NO_OP_POOL = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
        }
    };
}

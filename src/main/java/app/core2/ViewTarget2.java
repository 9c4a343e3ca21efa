/*
 * Binds an image request to an Android View. It stores the request in the view's tag and finds the
 * view's drawable size for size callbacks. SizeDeterminer computes width and height from the
 * layout params, the measured size and the padding. If the size is usable, the callback runs at
 * once. Otherwise the callback is queued and one pre-draw listener is attached, which calls
 * notifyCallbacks before every draw. That listener remains until a valid size has been delivered
 * to every queued callback, or until clearState runs, for example when a resource is ready.
 */
package app.core2;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import app.core.NativeBridge;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.Request;

/**
 * Target bound to a {@link View}: keeps its request as the view's tag and measures the view
 * before reporting a size to its callbacks.
 *
 * @param <T> The type of the {@link View} subclass containing this Target2.
 * @param <Z> The resource type to be loaded into the View.
 */
@Deprecated
public abstract class ViewTarget2<T extends View, Z> extends TargetBase<Z> {
  public final T view;
  private final SizeDeterminer sizeDeterminer;

  /**
   * @param view The view to wrap.
   */
  public ViewTarget2(T view) {
    MediaSessionCompat.checkNotNull(view, NativeBridge.___78(2113));
    this.view = view;
    this.sizeDeterminer = new SizeDeterminer(view);
  }

  @Override
  public Request getRequest() {
    // The tag is owned by this target: any non-Request tag set elsewhere on the view makes
    // getRequest throw IllegalArgumentException.
    Object tag = view.getTag();
    Request request = null;
    if (tag != null) {
      if (tag instanceof Request) {
        request = (Request) tag;
      } else {
        throw new IllegalArgumentException(NativeBridge.___78(2114));
      }
    }
    return request;
  }

  @Override
  public void setRequest(Request request) {
    // Overwrites whatever tag the view held, including null to clear the request.
    view.setTag(request);
  }

  @Override
  public void getSize(SizeReadyCallback cb) {
    sizeDeterminer.getSize(cb);
  }

  @Override
  public void removeCallback(SizeReadyCallback cb) {
    sizeDeterminer.removeCallback(cb);
  }

  @Override
  public void onResourceReady(Drawable resource) {
    // Drops pending size callbacks and detaches the pre-draw listener once a resource has arrived.
    sizeDeterminer.clearState();
  }

  @Override
  public String toString() {
    return NativeBridge.___78(2115) + view;
  }

  /**
   * Measures the view and notifies waiting callbacks once a valid size is known.
   */
  static final class SizeDeterminer {

    /**
     * Static cache shared by every SizeDeterminer; the display is queried only the first time it
     * is needed.
     */
    public static Integer maxDisplayLength;
    private final View view;

    private final List<SizeReadyCallback> callbacks = new ArrayList<>();
    private PreDrawListener preDrawListener;

    private static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
      /**
       * A weak reference keeps the view tree's listener list from holding the SizeDeterminer
       * alive.
       */
      private final WeakReference<SizeDeterminer> sizeDeterminer;

      public PreDrawListener(SizeDeterminer sizeDeterminer) {
        this.sizeDeterminer = new WeakReference<>(sizeDeterminer);
      }

      @Override
      public boolean onPreDraw() {
        if (Log.isLoggable(NativeBridge.___78(7249), Log.VERBOSE)) {
          String message = NativeBridge.___78(7250) + this;
        }
        SizeDeterminer s = sizeDeterminer.get();
        if (s != null) {
          s.notifyCallbacks();
        }
        // Returning true lets the pending draw go ahead.
        return true;
      }
    }

    public SizeDeterminer(View view) {
      this.view = view;
    }

    public void notifyCallbacks() {
      if (callbacks.isEmpty()) {
        return;
      }

      int currentWidth = getWidth();
      int currentHeight = getHeight();
      if (!isSizeValid(currentWidth, currentHeight)) {
        return;
      }

      // Iterates over a copy, so a callback may call removeCallback or getSize without a
      // ConcurrentModificationException.
      for (SizeReadyCallback cb : new ArrayList<>(callbacks)) {
        cb.onSizeReady(currentWidth, currentHeight);
      }
      // After one successful delivery, the listener and the queue are both cleared.
      clearState();
    }

    public void clearState() {
      ViewTreeObserver observer = view.getViewTreeObserver();
      // ViewTreeObserver throws IllegalStateException when it is used after it has died, so
      // removal is attempted only on a live observer.
      if (observer.isAlive()) {
        observer.removeOnPreDrawListener(preDrawListener);
      }
      preDrawListener = null;
      callbacks.clear();
    }

    // Layout param size less padding, else view size less padding; wrap_content falls back to
    // the longer display side.
    private int getDimension(int paddingSize, int viewSize, int maxSize) {
      // Example with a vertical padding of 16+16=32: a layout height of 200 gives 168. With
      // MATCH_PARENT (-1), -33 fails, and a measured height of 500 gives 468.
      int adjustedViewSize = viewSize - maxSize;
      if (adjustedViewSize > 0) {
        return adjustedViewSize;
      }
      int adjustedParamSize = paddingSize - maxSize;
      if (adjustedParamSize > 0) {
        return adjustedParamSize;
      }

      // A view with no size yet and WRAP_CONTENT params, whose layout has finished, falls back to
      // the display length. Other cases return 0, which marks the size as invalid and keeps
      // callbacks waiting.
      if (!view.isLayoutRequested() && viewSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
        Log.isLoggable(NativeBridge.___78(27981), Log.INFO);
        return getMaxDisplayLength(view.getContext());
      }
      return 0;
    }

    @SuppressWarnings("deprecation")
    private static int getMaxDisplayLength(Context context) {
      if (maxDisplayLength == null) {
        WindowManager windowManager =
            (WindowManager) context.getSystemService(NativeBridge.___78(27982));
        MediaSessionCompat.checkNotNull(windowManager, NativeBridge.___78(27983));
        Display display = windowManager.getDefaultDisplay();
        Point displayDimensions = new Point();
        display.getSize(displayDimensions);
        // Takes the longer side of the default display; a 1080 by 2340 display gives 2340.
        maxDisplayLength = Math.max(displayDimensions.x, displayDimensions.y);
      }
      return maxDisplayLength;
    }

    private int getHeight() {
      int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
      int layoutParamSize = 0;
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams != null) {
        layoutParamSize = layoutParams.height;
      }

      return getDimension(view.getHeight(), layoutParamSize, verticalPadding);
    }

    private int getWidth() {
      int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
      int layoutParamSize = 0;
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams != null) {
        layoutParamSize = layoutParams.width;
      }

      return getDimension(view.getWidth(), layoutParamSize, horizontalPadding);
    }

    private boolean isSizeValid(int currentWidth, int currentHeight) {
      // Zero and negative sizes are invalid, except for Integer.MIN_VALUE, which is accepted as a
      // size.
      boolean isWidthValid = currentWidth > 0 || currentWidth == Integer.MIN_VALUE;
      boolean isHeightValid =
          currentHeight > 0 || currentHeight == Integer.MIN_VALUE;
      return isWidthValid && isHeightValid;
    }

    public void getSize(SizeReadyCallback cb) {
      int currentWidth = getWidth();
      int currentHeight = getHeight();
      if (isSizeValid(currentWidth, currentHeight)) {
        cb.onSizeReady(currentWidth, currentHeight);
        return;
      }

      // Duplicate callbacks are ignored, and at most one pre-draw listener is attached at a time.
      if (!callbacks.contains(cb)) {
        callbacks.add(cb);
      }
      if (preDrawListener == null) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        preDrawListener = new PreDrawListener(this);
        observer.addOnPreDrawListener(preDrawListener);
      }
    }

    public void removeCallback(SizeReadyCallback cb) {
      // The listener is not detached here; it stays until notifyCallbacks or clearState runs.
      callbacks.remove(cb);
    }
  }
}

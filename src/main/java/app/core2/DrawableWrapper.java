/*
 * Wraps a single Drawable and passes nearly every Drawable call straight to it. The wrapper
 * registers itself as the inner drawable's callback. Invalidation and scheduling requests from the
 * inner drawable are therefore re-issued through the wrapper's own callback, so the host only
 * needs to know about the wrapper. Bounds and level changes on the wrapper are pushed down to the
 * inner drawable, which does the actual drawing. Every delegating method dereferences the wrapped
 * drawable directly, so wrapping null makes those calls throw NullPointerException.
 */
package app.core2;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
  private Drawable drawable;

  public DrawableWrapper(Drawable drawable) {
    if (this.drawable != null) {
      this.drawable.setCallback(null);
    }

    this.drawable = drawable;
    // Taking over the callback routes the inner drawable's invalidate, schedule and unschedule
    // requests into invalidateDrawable, scheduleDrawable and unscheduleDrawable below.
    if (drawable != null) {
      drawable.setCallback(this);
    }
  }

  @Override
  public boolean isAutoMirrored() {
    return drawable.isAutoMirrored();
  }

  @Override
  public void setAutoMirrored(boolean mirrored) {
    drawable.setAutoMirrored(mirrored);
  }

  @Override
  public void setHotspot(float x, float y) {
    drawable.setHotspot(x, y);
  }

  @Override
  public void setHotspotBounds(int left, int top, int right, int bottom) {
    drawable.setHotspotBounds(left, top, right, bottom);
  }

  @Override
  public void setTint(int tintColor) {
    drawable.setTint(tintColor);
  }

  @Override
  public void setTintList(ColorStateList tint) {
    drawable.setTintList(tint);
  }

  @Override
  public void setTintMode(PorterDuff.Mode tintMode) {
    drawable.setTintMode(tintMode);
  }

  /**
   * Returns the wrapped instance itself, so changes made through it bypass the wrapper.
   */
  public Drawable getDrawable() {
    return drawable;
  }

  @Override
  public void draw(Canvas canvas) {
    this.drawable.draw(canvas);
  }

  @Override
  public int getChangingConfigurations() {
    return this.drawable.getChangingConfigurations();
  }

  @Override
  public Drawable getCurrent() {
    return this.drawable.getCurrent();
  }

  @Override
  public int getIntrinsicHeight() {
    return this.drawable.getIntrinsicHeight();
  }

  @Override
  public int getIntrinsicWidth() {
    return this.drawable.getIntrinsicWidth();
  }

  @Override
  public int getMinimumHeight() {
    return this.drawable.getMinimumHeight();
  }

  @Override
  public int getMinimumWidth() {
    return this.drawable.getMinimumWidth();
  }

  @Override
  public int getOpacity() {
    return this.drawable.getOpacity();
  }

  @Override
  public boolean getPadding(Rect padding) {
    return this.drawable.getPadding(padding);
  }

  @Override
  public int[] getState() {
    return this.drawable.getState();
  }

  @Override
  public Region getTransparentRegion() {
    return this.drawable.getTransparentRegion();
  }

  /**
   * The source drawable is ignored; any inner invalidation becomes an invalidation of the wrapper,
   * which the wrapper's own callback then handles.
   */
  @Override
  public void invalidateDrawable(Drawable who) {
    this.invalidateSelf();
  }

  @Override
  public boolean isStateful() {
    return this.drawable.isStateful();
  }

  @Override
  public void jumpToCurrentState() {
    this.drawable.jumpToCurrentState();
  }

  /**
   * Called by Drawable.setBounds on the wrapper, so the inner drawable always draws into the same
   * rectangle as the wrapper.
   */
  @Override
  public void onBoundsChange(Rect bounds) {
    this.drawable.setBounds(bounds);
  }

  /**
   * The inner drawable's result tells the framework whether the level change needs a redraw.
   */
  @Override
  public boolean onLevelChange(int level) {
    return this.drawable.setLevel(level);
  }

  /**
   * Re-schedules the runnable under the wrapper through its own callback, so the host sees the
   * wrapper as the owner.
   */
  @Override
  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    this.scheduleSelf(what, when);
  }

  @Override
  public void setAlpha(int alpha) {
    this.drawable.setAlpha(alpha);
  }

  @Override
  public void setChangingConfigurations(int configs) {
    this.drawable.setChangingConfigurations(configs);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    this.drawable.setColorFilter(cf);
  }

  @Override
  public void setDither(boolean dither) {
    this.drawable.setDither(dither);
  }

  @Override
  public void setFilterBitmap(boolean filter) {
    this.drawable.setFilterBitmap(filter);
  }

  @Override
  public boolean setState(int[] state) {
    return this.drawable.setState(state);
  }

  @Override
  public boolean setVisible(boolean visible, boolean restart) {
    return super.setVisible(visible, restart) || this.drawable.setVisible(visible, restart);
  }

  @Override
  public void unscheduleDrawable(Drawable who, Runnable what) {
    this.unscheduleSelf(what);
  }
}

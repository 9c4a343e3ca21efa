/*
 * Reports a fixed target size to callers. Both dimensions are set once in the constructor; getSize
 * validates them and throws IllegalArgumentException before any callback is invoked.
 */
package app.core2;

import app.core.NativeBridge;
import com.bumptech.glide.request.target.SizeReadyCallback;

@Deprecated
public abstract class SizedTarget<Z> extends TargetBase<Z> {
  private final int width;
  private final int height;

  public SizedTarget() {
    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }

  /**
   * The message includes both width and height; valid sizes reach the sink synchronously, so no
   * callback is ever stored.
   */
  @Override public final void getSize(SizeReadyCallback dimensionSink) {
    if (!SizeValidator.isValid(width, height)) {
      throw new IllegalArgumentException(StringBuilderFactory.finish(StringBuilderFactory.newBuilder(NativeBridge.getString(3444)).append(width)
          .append(NativeBridge.getString(3445)), height,
          NativeBridge.getString(3446)));
    }
    dimensionSink.onSizeReady(width, height);
  }

  @Override public void removeCallback(SizeReadyCallback cb) {
    // Do nothing.
  }
}

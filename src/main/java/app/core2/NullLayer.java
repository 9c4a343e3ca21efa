package app.core2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

/** A layer that draws nothing; it only carries a transform for the layers parented to it. */
public class NullLayer extends BaseLayer {
  public NullLayer(LottieDrawable drawable, LayerModel model) {
    super(drawable, model);
  }

  /**
   * Empty, so this layer adds nothing to the canvas at any alpha.
   */
  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // The superclass still runs first; whatever it wrote is then replaced by an empty rect at the
    // origin.
    super.getBounds(outBounds, parentMatrix, applyParents);
    outBounds.set(0, 0, 0, 0);
  }
}

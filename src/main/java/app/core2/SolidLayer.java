package app.core2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

/** A layer filled with one color over its solid width and height. */
public class SolidLayer extends BaseLayer {
  private final Paint paint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();

  public SolidLayer(LottieDrawable drawable, LayerModel model) {
    super(drawable, model);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(model.getSolidColor());
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // The color's alpha is scaled by the parent's: alpha 128 under parent alpha 128 gives
    // round(128 * 128 / 255) = 64.
    int alpha = Math.round(Color.alpha(layerModel.getSolidColor()) * parentAlpha / 255f);
    // A fully transparent result skips drawing altogether.
    if (alpha == 0) {
      return;
    }
    // The color is reapplied first, and setAlpha then replaces only its alpha.
    paint.setColor(layerModel.getSolidColor());
    paint.setAlpha(alpha);
    rect.set(0, 0, layerModel.getSolidWidth(), layerModel.getSolidHeight());
    canvas.save();
    // parentMatrix maps the solid's own coordinates onto the canvas; restore undoes it for later
    // layers.
    canvas.concat(parentMatrix);
    canvas.drawRect(rect, paint);
    canvas.restore();
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    rect.set(0, 0, layerModel.getSolidWidth(), layerModel.getSolidHeight());
    transformMatrix.mapRect(rect);
    // This replaces whatever super.getBounds wrote with the solid rectangle mapped by
    // transformMatrix.
    outBounds.set(rect);
  }
}

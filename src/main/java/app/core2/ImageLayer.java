package app.core2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

/** A layer that draws the bitmap of its image asset, scaled to the screen density. */
public class ImageLayer extends BaseLayer {
  /**
   * Bitmap filtering smooths the scaling to screen density.
   */
  private final Paint paint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  private final Rect src = new Rect();
  private final Rect dst = new Rect();

  public ImageLayer(LottieDrawable drawable, LayerModel model) {
    super(drawable, model);
  }

  /** The asset's bitmap from the parsed composition, else the one the drawable loads for that id. */
  private Bitmap getBitmap() {
    ParseContext composition = layerModel.getComposition();
    // A null composition or an unknown ref id falls through to the drawable's own loader.
    ImageAsset asset = composition == null ? null : composition.getImages().get(layerModel.getRefId());
    if (asset != null && asset.getBitmap() != null) {
      return asset.getBitmap();
    }
    return lottieDrawable.getImageAsset(layerModel.getRefId());
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    Bitmap bitmap = getBitmap();
    // Drawing a recycled bitmap throws, so such a bitmap is skipped like a missing one.
    if (bitmap == null || bitmap.isRecycled()) {
      return;
    }
    float density = PathUtils.getDensity();
    // parentAlpha is 0 to 255, the range Paint.setAlpha takes.
    paint.setAlpha(parentAlpha);
    // Saving and restoring keeps the parent matrix from leaking into later layers.
    canvas.save();
    canvas.concat(parentMatrix);
    src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    // A 100x50 bitmap at density 2 gives 200x100; the int cast truncates fractions.
    dst.set(0, 0, (int) (bitmap.getWidth() * density), (int) (bitmap.getHeight() * density));
    canvas.drawBitmap(bitmap, src, dst, paint);
    canvas.restore();
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // The result of super stays only when there is no bitmap; otherwise it is overwritten below.
    super.getBounds(outBounds, parentMatrix, applyParents);
    Bitmap bitmap = getBitmap();
    if (bitmap != null) {
      float density = PathUtils.getDensity();
      outBounds.set(0, 0, bitmap.getWidth() * density, bitmap.getHeight() * density);
      // Maps the density-scaled rectangle through the layer's transform.
      transformMatrix.mapRect(outBounds);
    }
  }
}

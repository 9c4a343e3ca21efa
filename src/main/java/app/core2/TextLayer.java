package app.core2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.DocumentData;

import java.util.List;

/** A layer that draws its text document line by line with the document's size and fill color. */
public class TextLayer extends BaseLayer {
  private final Paint paint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);
  private final BaseKeyframeAnimation<DocumentData, DocumentData> document;

  public TextLayer(LottieDrawable drawable, LayerModel model) {
    super(drawable, model);
    paint.setStyle(Paint.Style.FILL);
    List<Keyframe<DocumentData>> text = model.getText();
    // With no text keyframes there is no document, and drawLayer draws nothing.
    if (text == null || text.isEmpty()) {
      document = null;
      return;
    }
    // A document holds until the next keyframe; documents are not blended.
    document = new BaseKeyframeAnimation<DocumentData, DocumentData>(text) {
      @Override
      public DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
        return keyframe.startValue;
      }
    };
    document.addUpdateListener(this);
    addAnimation(document);
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    DocumentData data = document == null ? null : document.getValue();
    if (data == null || data.text == null) {
      return;
    }
    float density = PathUtils.getDensity();
    paint.setTextSize(data.size * density);
    paint.setColor(data.color);
    // setColor also sets alpha, so this must follow it. Example: color alpha 200 under parent
    // alpha 128 gives round(200 * 128 / 255) = 100.
    paint.setAlpha(Math.round(Color.alpha(data.color) * parentAlpha / 255f));
    // Without a positive line height, lines are 1.2 sizes apart: size 10 at density 2 gives 24 px.
    float lineHeight = (data.lineHeight > 0 ? data.lineHeight : data.size * 1.2f) * density;
    // Save and restore keep the parent matrix from affecting later drawing on the canvas.
    canvas.save();
    canvas.concat(parentMatrix);
    // CR and LF each split on their own, so "a\r\nb" gives three lines, the middle one empty.
    String[] lines = data.text.split("[\r\n]");
    for (int i = 0; i < lines.length; i++) {
      float width = paint.measureText(lines[i]);
      // Right alignment ends the line at x 0, center centres it on 0, and any other justification
      // starts it at 0.
      float x = data.justification == DocumentData.Justification.RIGHT_ALIGN ? -width
          : data.justification == DocumentData.Justification.CENTER ? -width / 2f : 0f;
      // Line i's baseline is i line heights down, raised by the baseline shift.
      canvas.drawText(lines[i], x, i * lineHeight - data.baselineShift * density, paint);
    }
    canvas.restore();
  }
}

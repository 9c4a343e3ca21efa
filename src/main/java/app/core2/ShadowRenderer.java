/*
 * Paints soft shadows on a Canvas: straight edges with a vertical linear gradient and corners with
 * a radial gradient, each drawn under a given Matrix that is undone afterwards. setShadowColor
 * derives three shades of one color, with alpha 68, 20 and 0, which both draw methods use. The
 * static color and stop arrays are rewritten on every draw and shared by all instances, and both
 * draw methods change the RectF passed in.
 */
package app.core2;

import android.graphics.Canvas;

import androidx.core.graphics.ColorUtils;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public class ShadowRenderer {
    private static final int[] LINEAR_COLORS;
    private static final float[] LINEAR_STOPS;
    private static final int[] RADIAL_COLORS;
    private static final float[] RADIAL_STOPS;
    private int endColor;
    private final Paint linearPaint;
    private int midColor;
    private final Path clipPath = new Path();
    private Paint strokePaint = new Paint();
    private final Paint radialPaint;
    private final Paint edgePaint;
    private int startColor;

    static {
        // Linear stops are 0, 0.5 and 1; radial slots 1 and 2 are overwritten on each corner draw.
        int[] iArr = new int[3];
        LINEAR_COLORS = iArr;
        float[] fArr = new float[3];
        fArr[ 1] = 0.5f;
        fArr[ 2] = 1.0f;
        LINEAR_STOPS = fArr;
        RADIAL_COLORS = new int[4];
        float[] fArr2 = new float[4];
        fArr2[ 1] = 0.0f;
        fArr2[ 2] = 0.5f;
        fArr2[ 3] = 1.0f;
        RADIAL_STOPS = fArr2;
    }

    public ShadowRenderer() {
        Paint paint = new Paint();
        edgePaint = paint;
        // Starts from opaque black (0xFF000000).
        setShadowColor(-16777216);
        strokePaint.setColor(0);
        // Flag 4 is Paint's dither flag; linearPaint copies this paint's settings.
        Paint paint2 = new Paint(4);
        radialPaint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        linearPaint = new Paint(paint2);
    }

    public void drawCornerShadow(Canvas canvas, Matrix matrix, RectF rectF, int i, float f, float f2) {
        Path path;
        boolean z;
        boolean z2 = f2 < 0.0f;
        Path path2 = this.clipPath;
        // A negative sweep reverses the colors and draws without clipping; otherwise the wedge
        // between the center and the arc is built as a path and the rect grows by i on each side.
        if (z2) {
            int[] iArr = RADIAL_COLORS;
            iArr[0] = 0;
            iArr[1] = this.endColor;
            iArr[2] = this.midColor;
            iArr[3] = this.startColor;
            path = path2;
            z = z2;
        } else {
            path2.rewind();
            path2.moveTo(rectF.centerX(), rectF.centerY());
            path2.arcTo(rectF, f, f2);
            path2.close();
            float f3 = -i;
            rectF.inset(f3, f3);
            int[] iArr2 = RADIAL_COLORS;
            iArr2[0] = 0;
            iArr2[1] = this.startColor;
            iArr2[2] = this.midColor;
            iArr2[3] = this.endColor;
            path = path2;
            z = z2;
        }
        float width = rectF.width() / 2.0f;
        // A zero or negative radius draws nothing, though the rect may already have been grown.
        if (width <= 0.0f) {
            return;
        }
        // The gradient is transparent up to f4 of the radius and then runs through the three
        // shades; for a grown width of 20 and i = 4, the radius of 10 gives stops 0.6 and 0.8.
        float f4 = 1.0f - (i / width);
        float[] fArr = RADIAL_STOPS;
        fArr[1] = f4;
        fArr[2] = f4 + ((1.0f - f4) / 2.0f);
        Paint paint = this.radialPaint;
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        int[] iArr3 = RADIAL_COLORS;
        float[] fArr2 = RADIAL_STOPS;
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint.setShader(new RadialGradient(centerX, centerY, width, iArr3, fArr2, tileMode));
        canvas.save();
        canvas.concat(matrix);
        if (!z) {
            // Clipping out the original wedge keeps the shadow off the area it surrounds; the path
            // itself is drawn with a transparent paint.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, this.strokePaint);
        }
        canvas.drawArc(rectF, f, f2, true, this.radialPaint);
        canvas.restore();
    }

    public void drawEdgeShadow(Canvas canvas, Matrix matrix, RectF rectF, int i) {
        // The top moves up by i and the bottom stays: top 10, bottom 20 and i = 5 become top 5,
        // bottom 20.
        rectF.bottom += i;
        rectF.offset(0.0f, -i);
        int[] iArr = LINEAR_COLORS;
        iArr[0] = this.endColor;
        iArr[1] = this.midColor;
        iArr[2] = this.startColor;
        Paint paint = this.linearPaint;
        float f2 = rectF.top;
        float f3 = rectF.left;
        float f4 = rectF.bottom;
        int[] iArr2 = LINEAR_COLORS;
        float[] fArr = LINEAR_STOPS;

        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // Vertical gradient from transparent at the top to the strongest shade at the bottom.
        paint.setShader(new LinearGradient(f3, f2, f3, f4, iArr2, fArr, tileMode));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rectF, this.linearPaint);
        canvas.restore();
    }

    public Paint getEdgePaint() {
        return edgePaint;
    }

    public void setShadowColor(int i) {
        // Alpha 68 of 255 is the strongest shade, 20 the middle one and 0 fully transparent; the
        // edge paint takes the strongest.
        this.startColor = ColorUtils.setAlphaComponent(i, 68);
        this.midColor = ColorUtils.setAlphaComponent(i, 20);
        this.endColor = ColorUtils.setAlphaComponent(i, 0);
        edgePaint.setColor(this.startColor);
    }
}

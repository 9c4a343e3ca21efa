package app.core2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.microblink.geometry.Quadrilateral;

/** Draws the outline of a quadrilateral after its {@link QuadrilateralAdjuster} has fitted it to the orientation. */
public final class QuadViewDrawer implements QuadrilateralDrawer {
    private final QuadrilateralAdjuster adjuster;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QuadViewDrawer(QuadrilateralAdjuster adjuster, Context context) {
        this.adjuster = adjuster;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // Integer division rounds densityDpi / 50 up: 160 dpi gives 4 and 480 dpi gives 10.
        paint.setStrokeWidth((context.getResources().getDisplayMetrics().densityDpi + 49) / 50);
    }

    public QuadrilateralAdjuster getAdjuster() {
        return adjuster;
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public void draw(Quadrilateral quad, Canvas canvas) {
        Quadrilateral adjusted = adjuster.adjustQuadrilateral(quad);
        // A null from the adjuster skips drawing for this frame.
        if (adjusted == null) {
            return;
        }
        // The four lines visit the corners e, f, c, b and return to e, closing the outline.
        canvas.drawLine(adjusted.e().c(), adjusted.e().d(), adjusted.f().c(), adjusted.f().d(), paint);
        canvas.drawLine(adjusted.f().c(), adjusted.f().d(), adjusted.c().c(), adjusted.c().d(), paint);
        canvas.drawLine(adjusted.c().c(), adjusted.c().d(), adjusted.b().c(), adjusted.b().d(), paint);
        canvas.drawLine(adjusted.b().c(), adjusted.b().d(), adjusted.e().c(), adjusted.e().d(), paint);
    }
}

package app.core2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.microblink.geometry.Quadrilateral;

/** Draws the viewfinder as a fixed outlined frame, in the quadrilateral's colour. */
public final class FixedCornerSource implements QuadrilateralDrawer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FixedCornerSource() {
        // Stroke style draws only the outline.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4.0f);
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public void draw(Quadrilateral quad, Canvas canvas) {
        // Each draw overrides the constructor's white.
        paint.setColor(quad.a());
        // Min for left and top and max for right and bottom keep the rectangle from inverting.
        canvas.drawRect(Math.min(quad.e().c(), quad.b().c()), Math.min(quad.e().d(), quad.f().d()),
                Math.max(quad.f().c(), quad.c().c()), Math.max(quad.b().d(), quad.c().d()), paint);
    }
}

/*
 * Draws marks at the four points e(), f(), b() and c() of a Quadrilateral onto a Canvas, in the
 * colour the quadrilateral gives. The length of each mark comes either from a fixed size or from
 * the shortest of the scaled side values and one eighth of the larger canvas dimension.
 * useThinScale and useFixedSize change these inputs before drawing.
 */
package app.core2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.microblink.geometry.Quadrilateral;
import com.microblink.geometry.a;

public final class ScanSession implements QuadrilateralDrawer {

    /**
     * Passed to n() for each side value: 0.3 by default, 0.05 after useThinScale.
     */
    private float strokeScale;
    /**
     * -1 means no fixed size; useFixedSize sets 54, which draw passes to k().
     */
    private int fixedSize;
    private Paint paint;

    public ScanSession(Context context) {
        this.strokeScale = 0.3f;
        this.fixedSize = -1;
        this.paint = new Paint(1);
        // Integer division rounds densityDpi/50 up: a 420 dpi screen gives 469/50 = 9.
        this.paint.setStrokeWidth((context.getResources().getDisplayMetrics().densityDpi + 49) / 50);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    // Draws a short mark from each corner along both adjoining sides.
    @Override
    public final void draw(Quadrilateral quadrilateral, Canvas canvas) {
        int height = canvas.getHeight();
        // Integer halves are taken before max: a 1080 by 1920 canvas gives max(135, 240) = 240.
        float maxLength = (float) Math.max(canvas.getWidth() / 8, height / 8);
        a sideEF = quadrilateral.f().l(quadrilateral.e()).n(this.strokeScale);
        a sideEB = quadrilateral.b().l(quadrilateral.e()).n(this.strokeScale);
        a sideBC = quadrilateral.c().l(quadrilateral.b()).n(this.strokeScale);
        a sideFC = quadrilateral.c().l(quadrilateral.f()).n(this.strokeScale);
        a stepEF;
        a stepEB;
        a stepFC;
        a stepBC;
        if (this.fixedSize > 0) {
            stepEF = sideEF.k(this.fixedSize);
            stepEB = sideEB.k(this.fixedSize);
            stepFC = sideFC.k(this.fixedSize);
            stepBC = sideBC.k(this.fixedSize);
        } else {
            // The smallest of maxLength and the four i() values, so all four steps use the same
            // length argument.
            float minLength = Math.min(Math.min(Math.min(Math.min(maxLength, sideEF.i()), sideEB.i()), sideBC.i()), sideFC.i());
            stepEF = sideEF.a(minLength);
            stepEB = sideEB.a(minLength);
            stepFC = sideFC.a(minLength);
            stepBC = sideBC.a(minLength);
        }
        // Colour is set for each draw call from quadrilateral.a(), so one Paint serves
        // quadrilaterals of different colours.
        this.paint.setColor(quadrilateral.a());
        a fromEToF = quadrilateral.e().p(stepEF);
        a fromEToB = quadrilateral.e().p(stepEB);
        canvas.drawLine(quadrilateral.e().c(), quadrilateral.e().d(), fromEToF.c(), fromEToF.d(), this.paint);
        canvas.drawLine(quadrilateral.e().c(), quadrilateral.e().d(), fromEToB.c(), fromEToB.d(), this.paint);
        // Marks from f(), b() and c() reuse the steps computed for the side they share with e(),
        // applied through l or p depending on direction.
        a fromFToE = quadrilateral.f().l(stepEF);
        a fromFToC = quadrilateral.f().p(stepFC);
        canvas.drawLine(quadrilateral.f().c(), quadrilateral.f().d(), fromFToE.c(), fromFToE.d(), this.paint);
        canvas.drawLine(quadrilateral.f().c(), quadrilateral.f().d(), fromFToC.c(), fromFToC.d(), this.paint);
        a fromBToE = quadrilateral.b().l(stepEB);
        a fromBToC = quadrilateral.b().p(stepBC);
        canvas.drawLine(quadrilateral.b().c(), quadrilateral.b().d(), fromBToE.c(), fromBToE.d(), this.paint);
        canvas.drawLine(quadrilateral.b().c(), quadrilateral.b().d(), fromBToC.c(), fromBToC.d(), this.paint);
        a fromCToF = quadrilateral.c().l(stepFC);
        a fromCToB = quadrilateral.c().l(stepBC);
        canvas.drawLine(quadrilateral.c().c(), quadrilateral.c().d(), fromCToF.c(), fromCToF.d(), this.paint);
        canvas.drawLine(quadrilateral.c().c(), quadrilateral.c().d(), fromCToB.c(), fromCToB.d(), this.paint);
    }

    @Override
    public final Paint getPaint() {
        return this.paint;
    }

    public final void useThinScale() {
        this.strokeScale = 0.05f;
    }

    public final void useFixedSize() {
        this.fixedSize = 54;
    }

}

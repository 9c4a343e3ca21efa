/*
 * Contract for drawing a Quadrilateral onto a Canvas and exposing the Paint it uses.
 */
package app.core2;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.microblink.geometry.Quadrilateral;

public interface QuadrilateralDrawer {
    public Paint getPaint();
    public void draw(Quadrilateral quad, Canvas canvas);
}

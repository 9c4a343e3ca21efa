package app.core2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.List;

/** Animation content that draws itself. */
public interface DrawingContent {
    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    /**
     * Writes the result into outBounds instead of returning a new rect.
     */
    void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);

    void setContents(List<GraphNode> contentsBefore, List<GraphNode> contentsAfter);

    String getName();
}

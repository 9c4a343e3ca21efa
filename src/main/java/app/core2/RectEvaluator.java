/*
 * Animator TypeEvaluator that moves each edge of a Rect linearly from start to end and returns a
 * new Rect. The int cast truncates toward zero: left 0 to 10 at fraction 0.25 gives 2.
 */
package app.core2;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect startRect = (Rect) startValue;
        Rect endRect = (Rect) endValue;
        int left = startRect.left + (int) ((endRect.left - startRect.left) * fraction);
        int top = startRect.top + (int) ((endRect.top - startRect.top) * fraction);
        int right = startRect.right + (int) ((endRect.right - startRect.right) * fraction);
        int bottom = startRect.bottom + (int) ((endRect.bottom - startRect.bottom) * fraction);

        return new Rect(left, top, right, bottom);
    }
}

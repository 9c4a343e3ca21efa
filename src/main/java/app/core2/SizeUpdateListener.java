/*
 * Animator callback that sets a view's width and height both to each integer frame value, keeping
 * the view square.
 */
package app.core2;

import android.animation.ValueAnimator;
import android.view.View;

import app.core.NativeBridge;

public final class SizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public SizeUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Checks.checkNotNullParameter(valueAnimator, NativeBridge.___78(9710));
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue != null) {
            int intValue = ((Integer) animatedValue).intValue();
            // The params are changed in place without setLayoutParams, so requestLayout is what
            // applies the new size; a value of 96 gives 96 x 96.
            this.view.getLayoutParams().height = intValue;
            this.view.getLayoutParams().width = intValue;
            this.view.requestLayout();
            return;
        }
        throw new NullPointerException(NativeBridge.___78(9711));
    }
}

/*
 * Animator callback that copies each integer frame value of a ValueAnimator into all four margins
 * of a view inside a RelativeLayout.
 */
package app.core2;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.core.NativeBridge;

public final class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public MarginUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Checks.checkNotNullParameter(valueAnimator, NativeBridge.___78(9555));
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        if (params != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
            Object animatedValue = valueAnimator.getAnimatedValue();
            if (animatedValue != null) {
                int intValue = ((Integer) animatedValue).intValue();
                // setLayoutParams hands the changed params back, which schedules a new layout
                // pass; a frame value of 8 gives 8 px on every side.
                layoutParams.setMargins(intValue, intValue, intValue, intValue);
                this.view.setLayoutParams(layoutParams);
                return;
            }
            throw new NullPointerException(NativeBridge.___78(9556));
        }
        throw new NullPointerException(NativeBridge.___78(9557));
    }
}

/*
 * Sets a view's alpha, interpolated between startAlpha and endAlpha by a fraction, in one of three
 * ways: as an ObjectAnimator the caller starts, directly, or through the view's property animator
 * over a given duration.
 */
package app.core2;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class FadeTransition extends AnimationStrategy {

    private float startAlpha;

    private float endAlpha;

    public FadeTransition(float startAlpha, float endAlpha) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public ObjectAnimator createAnimator(
            View view, float fraction) {
        float alpha = lerp(startAlpha, endAlpha, fraction);
        // With a single value, the animator runs from the view's current alpha to this one.
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ALPHA, alpha));
    }

    @Override
    public void setImmediate(View view, float fraction) {
        view.setAlpha(lerp(startAlpha, endAlpha, fraction));
    }

    @Override
    public void animateTo(View view, float fraction, long duration) {
        float alpha = lerp(startAlpha, endAlpha, fraction);
        view.animate().alpha(alpha).setDuration(duration);
    }
}

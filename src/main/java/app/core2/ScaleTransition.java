/*
 * Scales a view between two X/Y scale pairs by a progress value. It can build an animator, set the
 * scale at once or animate the view. All three paths use the same lerp of the target and start
 * scales, so setEndScale must run first for the start pair to be anything but 0.
 */
package app.core2;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class ScaleTransition extends AnimationStrategy {

    private float baseScale;

    private float targetScaleX;
    private float targetScaleY;

    /**
     * Start scales stay 0 until setEndScale is called; they are the scales reached at progress 1.
     */
    private float startScaleX;
    private float startScaleY;


    public ScaleTransition(float baseScale, float targetScaleX, float targetScaleY) {
        this.baseScale = baseScale;
        // Both pairs are stored premultiplied by baseScale: baseScale 2 with targetScaleX 0.5
        // stores 1.0.
        this.targetScaleX = baseScale * targetScaleX;
        this.targetScaleY = baseScale * targetScaleY;
    }

    @Override
    public ObjectAnimator createAnimator(View target, float currentProgress) {
        float interpolatedScaleX = lerp(targetScaleX, startScaleX, currentProgress);
        float interpolatedScaleY = lerp(targetScaleY, startScaleY, currentProgress);

        PropertyValuesHolder scaleHolderX = PropertyValuesHolder.ofFloat(View.SCALE_X, interpolatedScaleX);
        PropertyValuesHolder scaleHolderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, interpolatedScaleY);

        // The returned animator is not started here.
        return ObjectAnimator.ofPropertyValuesHolder(target, scaleHolderX, scaleHolderY);
    }

    @Override
    public void setImmediate(View target, float currentProgress) {
        float interpolatedScaleX = lerp(targetScaleX, startScaleX, currentProgress);
        float interpolatedScaleY = lerp(targetScaleY, startScaleY, currentProgress);

        target.setScaleX(interpolatedScaleX);
        target.setScaleY(interpolatedScaleY);
    }

    @Override
    public void animateTo(View target, float progress, long duration) {
        float interpolatedScaleX = lerp(targetScaleX, startScaleX, progress);
        float interpolatedScaleY = lerp(targetScaleY, startScaleY, progress);

        // The view property animator starts on its own; only the duration is set, and other timing
        // stays at its defaults.
        target.animate()
                .scaleX(interpolatedScaleX)
                .scaleY(interpolatedScaleY)
                .setDuration(duration);
    }

    /**
     * Parameters are multiplied by baseScale, the same as in the constructor.
     */
    public void setEndScale(float startScaleX, float startScaleY) {
        this.startScaleX = baseScale * startScaleX;
        this.startScaleY = baseScale * startScaleY;
    }
}

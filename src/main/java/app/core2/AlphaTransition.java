package app.core2;

import android.animation.ObjectAnimator;
import android.view.View;

/** Fades a view from a start alpha (progress 0) to an end alpha (progress 1). */
public class AlphaTransition extends AnimationStrategy {
    private final float startAlpha;
    private final float endAlpha;

    public AlphaTransition(float startAlpha, float endAlpha) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    private float alphaAt(float progress) {
        // Progress is clamped to 0..1, so overshoot never goes past either alpha.
        float p = Math.max(0f, Math.min(1f, progress));
        // Linear: from 0.2 to 1.0 at progress 0.5 gives 0.6.
        return startAlpha + (endAlpha - startAlpha) * p;
    }

    @Override
    public ObjectAnimator createAnimator(View view, float progress) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, alphaAt(progress));
    }

    @Override
    public void setImmediate(View view, float progress) {
        view.setAlpha(alphaAt(progress));
    }

    @Override
    public void animateTo(View view, float progress, long duration) {
        // A view property animation starts on its own; nothing more is needed here.
        view.animate().alpha(alphaAt(progress)).setDuration(duration);
    }
}

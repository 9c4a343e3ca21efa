package app.core2;

import android.view.View;

/** An {@link AnimationStrategy} that places its view by translation. */
public abstract class ViewTransition extends AnimationStrategy {

    public abstract void applyTranslation(View view, float progress);

    public abstract void animateTranslation(View view, float progress, long duration);

    /** Linear interpolation from start to end at the given fraction. */
    public float interpolate(float start, float end, float fraction) {
        // Fraction 0 gives start and 1 gives end; other fractions extrapolate, e.g. (10, 20, 1.5)
        // gives 25.
        return start + (end - start) * fraction;
    }

    /**
     * Both strategy entry points go to translation, so a subclass implements only the two
     * translation methods.
     */
    @Override
    public void setImmediate(View view, float progress) {
        applyTranslation(view, progress);
    }

    @Override
    public void animateTo(View view, float progress, long duration) {
        animateTranslation(view, progress, duration);
    }
}

/*
 * Base for view animation strategies: subclasses build an animator and set a value at once, and
 * the two listener callbacks send a timed update to animateTo and an untimed one to setImmediate.
 */
package app.core2;

import android.animation.ObjectAnimator;
import android.view.View;

public abstract class AnimationStrategy implements ViewStateListener {
    public abstract ObjectAnimator createAnimator(View view, float f);

    public float lerp(float from, float to, float fraction) {
        // The fraction is clamped to the range -1 to 1 first, so 1.5 is passed on as 1.0 and -3 as
        // -1.0.
        return StringBuilderFactory.interpolate(to, from, Math.max(Math.min(fraction, 1.0f), -1.0f), from);
    }

    public abstract void setImmediate(View view, float f);

    public void startAnimation(View view, float f, long j) {
        ObjectAnimator createAnimator = createAnimator(view, f);
        // Repeats without end (-1) and reverses direction on each cycle (mode 2), with j as the
        // length of one cycle.
        createAnimator.setRepeatCount(-1);
        createAnimator.setRepeatMode(2);
        createAnimator.setDuration(j);
        createAnimator.start();
    }

    public abstract void animateTo(View view, float f, long j);

    @Override
    public void applyTime(View view, float progress, long duration) {
        animateTo(view, progress, duration);
    }

    @Override
    public void applyValue(View view, float progress) {
        setImmediate(view, progress);
    }
}

/*
 * Positions a view at a progress value along a path from a start point to an end point, treating
 * that point as the view's center. The same offsets can be applied instantly, through an
 * ObjectAnimator, or through the view's property animator.
 */
package app.core2;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Pair;
import android.view.View;

public class TranslationTransition extends ViewTransition {
    /**
     * These coordinates stay 0 until setStart and setEnd are called.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    private Pair<Float, Float> computeOffsets(View view, float numberInRange) {
        final int deltaWidth = view.getMeasuredWidth();
        final int deltaHeight = view.getMeasuredHeight();
        // Half the measured size is subtracted to center the view. For a 200 by 100 view whose
        // interpolated point is 300, 150, the translation is 200, 100.
        final float translationX = interpolate(startX, endX, numberInRange) - deltaWidth / 2f;
        final float translationY = interpolate(startY, endY, numberInRange) - deltaHeight / 2f;
        return new Pair<>(translationX, translationY);
    }

    @Override
    public ObjectAnimator createAnimator(View view, float numberInRange) {
        final Pair<Float, Float> translation = computeOffsets(view, numberInRange);
        PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translation.first);
        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translation.second);
        // With one value per holder, the animator runs from the view's current translation to the
        // target.
        return ObjectAnimator.ofPropertyValuesHolder(view, translateX, translateY);
    }

    @Override
    public void applyTranslation(View view, float numberInRange) {
        final Pair<Float, Float> translation = computeOffsets(view, numberInRange);
        view.setTranslationX(translation.first);
        view.setTranslationY(translation.second);
    }

    @Override
    public void animateTranslation(View view, float numberInRange, long duration) {
        final Pair<Float, Float> translation = computeOffsets(view, numberInRange);
        view.animate().translationX(translation.first).translationY(translation.second).setDuration(duration);
    }

    public void setStart(float x, float y) {
        this.startX = x;
        this.startY = y;
    }

    public void setEnd(float x, float y) {
        this.endX = x;
        this.endY = y;
    }
}

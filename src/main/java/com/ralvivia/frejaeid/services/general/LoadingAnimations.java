package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;

import com.ralvivia.mobile.frejaeid.R;

/** The loading bar: a horizontal gradient that slides across its parent again and again. */
public class LoadingAnimations {
    private static final long SLIDE_MILLIS = 1500L;

    public Drawable createGradientBackground(Context context) {
        int edge = ContextCompat.getColor(context, R.color.colorWhiteGray);
        int middle = ContextCompat.getColor(context, R.color.colorIndigoDark);
        // The middle colour peaks at the centre, with the edge colour at both ends.
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{edge, middle, edge});
    }

    public Drawable createBackground(Context context) {
        return createGradientBackground(context);
    }

    public Animation createSlideAnimation() {
        // Moves from one parent width left of the bar to one parent width right of it, with no
        // vertical movement, so the band crosses the whole parent.
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(SLIDE_MILLIS);
        // Repeats until the animation is cancelled, each pass taking 1.5 seconds at constant
        // speed.
        slide.setRepeatCount(Animation.INFINITE);
        slide.setInterpolator(new LinearInterpolator());
        return slide;
    }

    public Animation createAnimation() {
        return createSlideAnimation();
    }
}

/*
 * Drives an ExpandableLayout from a ValueAnimator: on every animation frame, the animated Float
 * becomes the layout's expansion.
 */
package com.ralvivia.frejaeid.customviews.expandableComponent;

import android.animation.ValueAnimator;

import app.core.NativeBridge;

import app.core2.Checks;

public final class ExpansionUpdater implements ValueAnimator.AnimatorUpdateListener
{
    public final ExpandableLayout layout;

    public ExpansionUpdater(ExpandableLayout layout, int i) {
        this.layout = layout;
    }

    public final void onAnimationUpdate(ValueAnimator it) {
        ExpandableLayout target = this.layout;
        Checks.valueNotNull(it, NativeBridge.getString(25047));
        Object value = it.getAnimatedValue();
        // A missing animated value raises a NullPointerException instead of setting an expansion.
        if (value != null) {
            target.setExpansion(((Float)value).floatValue());
        } else {
            throw new NullPointerException(NativeBridge.getString(25048));
        }
    }
}

/*
 * Shows registration progress as a segmented bar. setNumberOfSteps builds and installs a
 * SegmentedProgressDrawable with that many segments. setProgress(UserRegistrationStep) turns a
 * step into a 0..100 value, which ProgressBar scales against its max into the drawable's level.
 * For highlighted steps it also recolours the drawable so the level fill turns yellow while the
 * part covering earlier completed steps stays green. setNumberOfSteps must run first for the
 * colours to change, because no drawable is held until then.
 */
package com.ralvivia.frejaeid.customviews.userRegistrationSteps;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.Checks;
import app.core2.EventParam;

public final class UserRegistrationStepsHorizontalProgressBar extends ProgressBar {
    private int numberOfSteps;
    private SegmentedProgressDrawable progressDrawable;
    private UserRegistrationStep userRegistrationStep;

    public final UserRegistrationStep getUserRegistrationSteps() {
        return this.userRegistrationStep;
    }

    public final void setNumberOfSteps(int numberOfSteps) {
        this.numberOfSteps = numberOfSteps;
        this.progressDrawable = new SegmentedProgressDrawable(numberOfSteps);
        this.setProgressDrawable(this.progressDrawable);
    }

    public final void setProgress(UserRegistrationStep steps) {
        Checks.checkParameterNotNull(steps, NativeBridge.___78(1996));
        this.userRegistrationStep = steps;
        // Example: 3 steps and BASIC_TO_EXTENDED_ADD_DOCUMENT give 33.3 * 1 + 33.3 * 1 / 3 = 44.4,
        // truncated to 44.
        float progressPerSegment = (float)100 / (float)this.numberOfSteps;
        float baseProgress = (float)steps.getCompletedSteps() * progressPerSegment;
        float segmentProgress = progressPerSegment * (float)steps.getStepPosition() / (float)steps.getGroupSize();
        this.setProgress((int)(segmentProgress + baseProgress));
        if (steps.isHighlighted()) {
            this.setYellow(steps);
        }

    }

    public UserRegistrationStepsHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Checks.checkParameterNotNull(context, NativeBridge.___78(1993));
        Checks.checkParameterNotNull(attrs, NativeBridge.___78(1994));
        Checks.checkExpressionNotNull(UserRegistrationStepsHorizontalProgressBar.class.getSimpleName(), NativeBridge.___78(1995));
        this.setBackground(new ColorDrawable(0));
        // The segment count defaults to 2, but no drawable exists until setNumberOfSteps is
        // called.
        this.numberOfSteps = 2;
    }

    private final void setMainFilledColor(int color) {
        SegmentedProgressDrawable drawable = this.progressDrawable;
        if (drawable != null) {
            drawable.b(color);
        }

    }

    private final void setYellow(UserRegistrationStep step) {
        int greenColor = MediaSessionCompat.getColor(R.color.colorGreenMid);
        // Example: EXTENDED_TO_PLUS_VETTING_CONFIRMED gives (3 - 1) * 100 / 3 = 66.7. Both
        // highlighted steps have at least two completed steps, so the value stays within the
        // 0..100 range that c enforces.
        float progressWhenWeStarted = (float)(step.getCompletedSteps() - 1) * 100.0F / (float)step.getTotalSteps();
        int yellowColor = MediaSessionCompat.getColor(R.color.colorYellow);
        SegmentedProgressDrawable drawable = this.progressDrawable;
        if (drawable != null) {
            drawable.c(progressWhenWeStarted, new EventParam<>(greenColor, greenColor));
        }

        this.setMainFilledColor(yellowColor);
    }
}

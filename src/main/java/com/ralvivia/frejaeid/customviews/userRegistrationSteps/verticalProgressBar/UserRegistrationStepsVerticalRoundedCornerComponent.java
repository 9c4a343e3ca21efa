/*
 * Inflates a two-line rounded-corner component and fills it from XML attributes: the title text is
 * always set, title and subtitle colors are applied only when given, and the subtitle view is
 * changed only when its text is non-empty.
 */
package com.ralvivia.frejaeid.customviews.userRegistrationSteps.verticalProgressBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.Checks;
import common.Styleables;

/**
 * A custom view of user registration vertical component.
 */
public final class UserRegistrationStepsVerticalRoundedCornerComponent extends LinearLayout {
    /**
     * Default passed to getColor so that a missing color attribute can be detected. A color equal
     * to -1, opaque white in ARGB, is read the same way as an absent one and leaves the layout's
     * color in place.
     */
    private final int unsetColor = -1;

    public UserRegistrationStepsVerticalRoundedCornerComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Checks.checkParameterIsNotNull(context, NativeBridge.getString(19754));
        View inflatedView = LinearLayout.inflate(context, R.layout.layout_user_registration_steps_vertical_rounded_corner_component, this);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, Styleables.UserRegistrationStepsVerticalRoundedCornerComponent);
        Checks.checkExpressionValueIsNotNull(attributes, NativeBridge.getString(19755));
        // Index 0 is the title, 1 the subtitle, 2 the title color and 3 the subtitle color, all
        // within this view's styleable array.
        CharSequence title = attributes.getString(0);
        int titleColor = attributes.getColor(2, unsetColor);
        CharSequence subtitle = attributes.getString(1);
        int subTitleColor = attributes.getColor(3, unsetColor);
        // Every value is read before recycle, because the array must not be used afterwards.
        attributes.recycle();
        TextView titleView = (TextView) inflatedView.findViewById(R.id.titleText);

        // A missing title attribute gives null, which leaves the text view empty.
        titleView.setText(title);

        if (titleColor != unsetColor) {
            titleView.setTextColor(titleColor);
        }

        boolean subtitleIsEmpty = subtitle == null || subtitle.length() == 0;

        // With an empty or missing subtitle, the subtitle view keeps whatever visibility the
        // layout gives it.
        if (!subtitleIsEmpty) {

            TextView subtitleView = (TextView) inflatedView.findViewById(R.id.subtitleText);
            // 0 is View.VISIBLE.
            subtitleView.setVisibility(0);
            subtitleView.setText(subtitle);

            if (subTitleColor != unsetColor) {
                subtitleView.setTextColor(subTitleColor);
            }
        }
    }
}

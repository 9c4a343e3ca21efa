/*
 * Sets up the country screen's globe animation once the view's layout is known. On a layout change
 * it creates a new animation and sizes it to the view's new bounds. It then attaches the animation
 * to the globe container and starts it unless the session service reports an active session.
 * Finally the listener unregisters itself.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import android.view.View;
import android.view.ViewGroup;

import com.ralvivia.frejaeid.customviews.GlobeAnimation;
import com.ralvivia.mobile.frejaeid.R;

public class ChooseCountryLayoutListener implements View.OnLayoutChangeListener {
    public final ChooseCountryActivity activity;
    public final View layoutView;

    public ChooseCountryLayoutListener(ChooseCountryActivity activity, View layoutView) {
        this.activity = activity;
        this.layoutView = layoutView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ChooseCountryActivity activity = this.activity;
        ChooseCountryActivity.setListAnimator(activity, new GlobeAnimation(activity));
        // Size is width by height of the new bounds, e.g. left 0, right 1080, top 0 and bottom 600
        // give 1080 by 600.
        ChooseCountryActivity.getListAnimator(this.activity).setSize(right - left, bottom - top);
        GlobeAnimation animation = ChooseCountryActivity.getListAnimator(this.activity);
        View globe = this.activity.findViewById(R.id.chooseCountry_globe);
        animation.attachTo((ViewGroup) globe);
        if (!ChooseCountryActivity.getSessionService(this.activity).isActive()) {
            ChooseCountryActivity.getListAnimator(this.activity).startAnimation();
        }

        // Removing the listener makes the setup run once. Without this, every later layout pass
        // would replace the animation with a fresh one.
        this.layoutView.removeOnLayoutChangeListener((View.OnLayoutChangeListener) this);
    }
}

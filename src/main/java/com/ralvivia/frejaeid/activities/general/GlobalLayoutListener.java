/*
 * One-shot layout listener. On the first global layout of the activity's window, it asks the
 * activity's FocusHighlighter to show its highlight, then unregisters itself so later layouts do
 * not repeat the highlight.
 */
package com.ralvivia.frejaeid.activities.general;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseActivity activity;
    public final AppCompatActivity context;

    public GlobalLayoutListener(BaseActivity activity, AppCompatActivity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onGlobalLayout() {
        activity.authService.showHighlight(context);
        activity.getWindow().getDecorView().getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
    }
}

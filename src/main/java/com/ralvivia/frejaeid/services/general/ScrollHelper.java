package com.ralvivia.frejaeid.services.general;

import android.view.View;

/** Makes room at the bottom of a scroll view for buttons that float over it. */
public class ScrollHelper {

    public void adjustBottomPadding(View scrollView, int bottom) {
        // Replaces the bottom padding instead of adding to it, so repeated calls do not
        // accumulate.
        scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), bottom);
    }
}

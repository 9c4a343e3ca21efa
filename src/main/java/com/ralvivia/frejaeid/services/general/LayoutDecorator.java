package com.ralvivia.frejaeid.services.general;

import android.view.View;
import android.view.ViewGroup;

/** Shifts a view down by extra top margin, e.g. to make room for test-only menu items. */
public class LayoutDecorator {
    public void applyOffset(View view, int offset) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            // The offset adds to the current margin, so two calls shift the view twice.
            margins.topMargin += offset;
            // Setting the params again makes the view lay out with the new margin.
            view.setLayoutParams(margins);
        } else {
            // Translation moves only the drawing, so the space the view takes in layout stays the
            // same.
            view.setTranslationY(view.getTranslationY() + offset);
        }
    }
}

package com.ralvivia.frejaeid.services.general;

import android.view.View;
import android.view.ViewGroup;

/** Pixel-level layout adjustments of views. */
public class LayoutHelper {

    public void setHeightInPixels(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout params, e.g. one not yet in a parent, is left unchanged.
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public void scalePaddingByPixelsStart(View view, int pixels) {
        // Adds to the existing padding, so calls accumulate. Start is on the right in
        // right-to-left layouts.
        view.setPaddingRelative(view.getPaddingStart() + pixels, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    public void scalePaddingByPixelsEnd(View view, int pixels) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd() + pixels, view.getPaddingBottom());
    }
}

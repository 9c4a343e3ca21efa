package com.ralvivia.frejaeid.services.general;

import android.view.View;
import android.view.ViewGroup;

/** Small layout adjustments of the transaction texts. */
public class TransactionViewHelper {

    /** Indents the view's text by the given pixels. */
    public void setTextOffset(View view, int offset) {
        // Only the left padding changes; top, right and bottom keep their current values.
        view.setPadding(offset, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public void setTopMargin(View view, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Other layout params have no margins; then the view is left as it is.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = margin;
            // Setting the params again makes the view lay itself out with the new margin.
            view.setLayoutParams(params);
        }
    }
}

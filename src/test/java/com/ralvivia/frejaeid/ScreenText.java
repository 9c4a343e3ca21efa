package com.ralvivia.frejaeid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Test helper: the texts of a view tree (e.g. a popup's decor view), one line per TextView. */
public final class ScreenText {
    /**
     * Only static helpers; never instantiated.
     */
    private ScreenText() {
    }

    /**
     * Depth first: a TextView's own text comes before its children's. Empty and hidden TextViews
     * still add a line.
     */
    public static String of(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(of(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

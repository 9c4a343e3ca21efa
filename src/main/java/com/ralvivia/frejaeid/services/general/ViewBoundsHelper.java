package com.ralvivia.frejaeid.services.general;

import android.graphics.Rect;
import android.view.View;

/** Where views are on the screen. */
public class ViewBoundsHelper {

    /** The view's bounds in screen coordinates. */
    public Rect getBoundsOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: a 100×40 view at (20, 300) gives Rect(20, 300, 120, 340).
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}

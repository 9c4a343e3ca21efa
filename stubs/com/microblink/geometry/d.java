// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.geometry;

import android.graphics.RectF;

/** A rectangle given by position and size, in relative units. */
public class d {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public d(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** As left, top, right, bottom. */
    public RectF h() {
        return new RectF(x, y, x + width, y + height);
    }
}

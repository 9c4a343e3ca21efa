// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.geometry;

import android.graphics.Color;

/** Four corners and a drawing colour. */
public class Quadrilateral {
    private final a upperLeft;
    private final a upperRight;
    private final a lowerLeft;
    private final a lowerRight;
    private int color = Color.WHITE;

    public Quadrilateral(a upperLeft, a upperRight, a lowerLeft, a lowerRight) {
        this.upperLeft = upperLeft;
        this.upperRight = upperRight;
        this.lowerLeft = lowerLeft;
        this.lowerRight = lowerRight;
    }

    /** Colour. */
    public int a() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Lower left. */
    public a b() {
        return lowerLeft;
    }

    /** Lower right. */
    public a c() {
        return lowerRight;
    }

    /** Upper left. */
    public a e() {
        return upperLeft;
    }

    /** Upper right. */
    public a f() {
        return upperRight;
    }
}

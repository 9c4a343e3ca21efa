// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.geometry;

/** A point, also used as a vector. */
public class a {
    private final float x;
    private final float y;

    public a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Same direction, given length. */
    public a a(float length) {
        float norm = i();
        return norm == 0.0f ? this : n(length / norm);
    }

    public float c() {
        return x;
    }

    public float d() {
        return y;
    }

    /** Length. */
    public float i() {
        return (float) Math.hypot(x, y);
    }

    /** Same direction, given length. */
    public a k(int length) {
        return a((float) length);
    }

    /** This minus other. */
    public a l(a other) {
        return new a(x - other.x, y - other.y);
    }

    /** Scaled by factor. */
    public a n(float factor) {
        return new a(x * factor, y * factor);
    }

    /** This plus other. */
    public a p(a other) {
        return new a(x + other.x, y + other.y);
    }
}

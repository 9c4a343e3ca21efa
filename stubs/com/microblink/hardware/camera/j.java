// Stand-in for the document-recognition SDK's preview size (com.microblink.hardware.camera.j, not served).
package com.microblink.hardware.camera;

/** A camera preview size: c() width, b() height; a(w, h) tells whether a view of that size has the same aspect. */
public class j {
    private final int width;
    private final int height;

    public j(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean a(int viewWidth, int viewHeight) {
        if (viewWidth <= 0 || viewHeight <= 0 || width <= 0 || height <= 0) {
            return false;
        }
        long a = (long) viewWidth * height;
        long b = (long) viewHeight * width;
        long c = (long) viewWidth * width;
        long d = (long) viewHeight * height;
        return a == b || c == d;
    }

    public int b() {
        return height;
    }

    public int c() {
        return width;
    }
}

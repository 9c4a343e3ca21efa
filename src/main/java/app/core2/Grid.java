package app.core2;

import com.google.zxing.ResultPoint;

/** The four corners of a barcode region and the rows they span. */
public final class Grid {

    private final ResultPoint topLeft;
    private final ResultPoint bottomLeft;
    private final ResultPoint topRight;
    private final ResultPoint bottomRight;
    private final int minY;
    private final int maxY;

    public Grid(ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint bottomRight) {
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        // minY is the smaller y of the two top corners and maxY the larger y of the bottom
        // corners, both truncated to int. For example, tops at y 10.7 and 12 give minY 10.
        this.minY = (int) Math.min(topLeft.getY(), topRight.getY());
        this.maxY = (int) Math.max(bottomLeft.getY(), bottomRight.getY());
    }

    public ResultPoint getTopLeft() {
        return topLeft;
    }

    public ResultPoint getBottomLeft() {
        return bottomLeft;
    }

    public ResultPoint getTopRight() {
        return topRight;
    }

    public ResultPoint getBottomRight() {
        return bottomRight;
    }

    public int getMinY() {
        return minY;
    }

    public int getMaxY() {
        return maxY;
    }
}

package app.core2;

import com.google.zxing.ResultPoint;

/** The three finder pattern centres of a QR code: bottom left, top left and top right. */
public final class Triple {
    private final ResultPoint first;
    private final ResultPoint second;
    private final ResultPoint third;

    /**
     * Order matters: callers read first as bottom left, second as top left, third as top right.
     */
    public Triple(ResultPoint first, ResultPoint second, ResultPoint third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Bottom left. */
    public ResultPoint getFirst() {
        return first;
    }

    /** Top left. */
    public ResultPoint getSecond() {
        return second;
    }

    /** Top right. */
    public ResultPoint getThird() {
        return third;
    }
}

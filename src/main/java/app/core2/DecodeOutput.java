/*
 * Holds a decoded BitMatrix and its ResultPoint array in final fields. The getters return the
 * stored references as they are, so a caller that changes the array changes it for every holder.
 */
package app.core2;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

public class DecodeOutput {

    private final BitMatrix text;
    private final ResultPoint[] points;

    public DecodeOutput(BitMatrix result, ResultPoint[] resultPoints) {
        this.text = result;
        this.points = resultPoints;
    }

    public final BitMatrix getText() {
        return this.text;
    }

    public final ResultPoint[] getPoints() {
        return this.points;
    }
}

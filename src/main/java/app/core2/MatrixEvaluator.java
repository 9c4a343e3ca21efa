/*
 * Animates a Matrix by interpolating each of its nine values linearly. One result Matrix is
 * reused, so each returned Matrix is overwritten by the next call.
 */
package app.core2;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public
class MatrixEvaluator implements TypeEvaluator<Matrix> {
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix interpolated = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        for (int i = 0; i < startValues.length; i++) {
            // Results are written in place into endValues; for example, fraction 0.25 from 2 to 6
            // gives 3.
            endValues[i] = startValues[i] + fraction * (endValues[i] - startValues[i]);
        }
        interpolated.setValues(endValues);
        return interpolated;
    }
}

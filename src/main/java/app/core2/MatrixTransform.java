/*
 * Wraps a Matrix filled by setValues, which reads the first nine floats, for subclasses to expose.
 */
package app.core2;

import android.graphics.Matrix;

public abstract class MatrixTransform {

    public Matrix matrix;

    public MatrixTransform( final float[] matrixValues ) {
        this.matrix = new Matrix();
        this.matrix.setValues( matrixValues );
    }

    public final Matrix getMatrix() {
        return this.matrix;
    }
}

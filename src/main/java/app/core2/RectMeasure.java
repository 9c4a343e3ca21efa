/*
 * A callback that reduces a rectangle to a single float value.
 */
package app.core2;

import android.graphics.RectF;

public
interface RectMeasure {
    float measure(RectF rectF);
}

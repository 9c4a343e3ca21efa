/*
 * Interpolates two path-node arrays for Android animation, writing into one cached array that it
 * returns on every call. The cache is rebuilt as a deep copy of startArray only when
 * canInterpolate rejects it against startArray.
 */
package app.core2;

import android.animation.TypeEvaluator;

import app.core.NativeBridge;

public class PathEvaluator implements TypeEvaluator<FontFileCache.PathNode[]> {
    private FontFileCache.PathNode[] cachedPoints;

    @Override
    public FontFileCache.PathNode[] evaluate(float fraction, FontFileCache.PathNode[] startArray, FontFileCache.PathNode[] endArray) {
        if (!FontFileCache.canInterpolate(startArray, endArray)) {
            throw new IllegalArgumentException(NativeBridge.___78(15466));
        }
        if (!FontFileCache.canInterpolate(cachedPoints, startArray)) {
            cachedPoints = FontFileCache.deepCopyNodes(startArray);
        }
        for (int i = 0; i < startArray.length; i++) {
            FontFileCache.PathNode currentPoint = cachedPoints[i];
            FontFileCache.PathNode startPoint = startArray[i];
            FontFileCache.PathNode endPoint = endArray[i];
            if (currentPoint == null) {
                throw null;
            }
            currentPoint.type = startPoint.type;
            for (int j = 0; j < startPoint.points.length; j++) {
                // Linear blend per coordinate: fraction 0.25, start 4 and end 8 give 4 × 0.75 + 8
                // × 0.25 = 5.
                currentPoint.points[j] = (startPoint.points[j] * (1.0f - fraction)) + (endPoint.points[j] * fraction);
            }
        }
        return cachedPoints;
    }
}

/*
 * Deprecated DoublePair subclass that only passes x and y through.
 */
package app.core2;

@Deprecated
public class LegacyPoint2D
extends DoublePair {
    public LegacyPoint2D(double x, double y) {
        super(x, y);
    }
}

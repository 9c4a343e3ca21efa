/*
 * Fixes getTypeCode at 9 for every subclass that does not override it.
 */
package app.core2;

public abstract class NumericTypeBase extends TypeBase {
    @Override
    public int getTypeCode() {
        return 9;
    }
}

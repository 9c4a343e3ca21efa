/*
 * Pairs a positioned value with a left and a right value, each limited to 0 through 10.
 */
package app.core2;

public final class SymbolPair extends PositionedItem {

    private final int leftValue;
    private final int rightValue;

    public SymbolPair(int value, int left, int right) throws BarcodeFormatException {
        super(value);
        // Values outside 0..10, such as 11 or -1, throw BarcodeFormatException; 10 is the value
        // isLeftMax and isRightMax test for.
        if (left < 0 || left > 10 || right < 0 || right > 10) {
            throw BarcodeFormatException.getInstance();
        }
        this.leftValue = left;
        this.rightValue = right;
    }

    public int getLeftValue() {
        return leftValue;
    }

    public int getRightValue() {
        return rightValue;
    }

    public boolean isLeftMax() {
        return leftValue == 10;
    }

    public boolean isRightMax() {
        return rightValue == 10;
    }
}

package app.core2;

/** A decoded item and the bit position right after it. */
public abstract class PositionedItem {
    private final int newPosition;

    public PositionedItem(int newPosition) {
        // The bit offset just past this item, where decoding continues.
        this.newPosition = newPosition;
    }

    public final int getNewPosition() {
        return newPosition;
    }
}

/*
 * Pairs a label with an optional count on top of ValueBase's block type.
 */
package app.core2;

public final class LabeledValue extends ValueBase {

    /**
     * Separates a count given as 0 from no count at all; the two-argument constructor leaves this
     * false and count 0.
     */
    private final boolean hasCount;
    private final int count;
    private final String label;

    public LabeledValue(int blockType, String label) {
        super(blockType);
        this.label = label;
        hasCount = false;
        count = 0;
    }

    public LabeledValue(int blockType, String label, int count) {
        super(blockType);
        this.hasCount = true;
        this.count = count;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public boolean hasCountValue() {
        return hasCount;
    }
}

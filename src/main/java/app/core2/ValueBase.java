package app.core2;

/** A value tagged with the type of the block it came from. */
public abstract class ValueBase {
    private final int blockType;

    protected ValueBase(int blockType) {
        this.blockType = blockType;
    }

    public int getBlockType() {
        return blockType;
    }
}

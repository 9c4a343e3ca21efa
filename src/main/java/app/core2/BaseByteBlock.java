package app.core2;

import java.util.Arrays;

/**
 * Certificate bytes compared by content; the hash comes from the first 25 bytes given to the
 * constructor.
 */
public abstract class BaseByteBlock extends TokenData {

    private final int hash;

    protected BaseByteBlock(byte[] head) {
        // Equal blocks must be built from equal heads, or equals would return false for the same
        // bytes.
        this.hash = Arrays.hashCode(head);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BaseByteBlock)) {
            return false;
        }
        BaseByteBlock block = (BaseByteBlock) other;
        // The cached hash is compared first, so most unequal blocks skip the full byte comparison.
        return block.hash == hash && Arrays.equals(block.getBytes(), getBytes());
    }
}

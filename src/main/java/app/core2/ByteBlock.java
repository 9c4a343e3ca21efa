/*
 * Wraps a byte array: the base class gets a copy of the first 25 bytes, and getBytes returns the
 * whole array as passed.
 */
package app.core2;

import java.util.Arrays;

public final class ByteBlock extends BaseByteBlock {
    private final byte[] bytes;

    public ByteBlock(byte[] bytes) {
        // Arrays.copyOfRange pads with zeros when the input is shorter than 25 bytes.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}

/*
 * A view over a sub-range of a byte array: an index passed in is checked against length and then
 * shifted by offset into the inherited array.
 */
package app.core2;

import app.core.NativeBridge;

public final class ByteStringSlice extends LiteralByteString2 {
    private final int length;
    private final int offset;

    @Override
    public final byte byteAt(int index) {
        int size = this.length;
        // negative when index is below zero or not below size
        if (((size - (index + 1)) | index) >= 0) {
            return this.bytes[this.offset + index];
        }
        // A negative index gets one message and an index at or beyond size another; with size 4,
        // index -1 and index 4 both fail the test above, while 3 passes because 0 | 3 is 3.
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(StringBuilderFactory.concatWithCapacity(22, NativeBridge.___78(8077), index));
        }
        throw new ArrayIndexOutOfBoundsException(StringBuilderFactory.concatPairWithCapacity(40, NativeBridge.___78(8078), index, NativeBridge.___78(8079), size));
    }

    public ByteStringSlice(byte[] bytes, int offset, int length) {
        super(bytes);
        // The range is checked before either field is set.
        ByteString3.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffsetIntoBytes() {
        return this.offset;
    }

    @Override
    public final byte internalByteAt(int index) {
        // No bounds check here, unlike byteAt; callers must pass an index below size.
        return this.bytes[this.offset + index];
    }
}

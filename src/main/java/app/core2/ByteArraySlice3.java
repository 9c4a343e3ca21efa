/*
 * Byte-string view over a window of a shared array: the constructor checks the window against the
 * array length, then byteAt maps a logical index to offset + index with a bounds check, while
 * unsafeByteAt skips the check.
 */
package app.core2;

import app.core.NativeBridge;

public final class ByteArraySlice3 extends ByteArrayString
{
    private final int length;
    private final int offset;

    public ByteArraySlice3(byte array[], int offset, int length)
    {
        super(array);
        ByteString3.checkRange(offset, offset + length, array.length);

        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size()
    {
        return length;
    }

    @Override
    public final byte byteAt(int index)
    {
        // Example with length 4: index 4 gives 4 - 5 = -1, and index -1 sets the sign bit through
        // the OR, so both take the error branch; index 3 gives 0 | 3 = 3 and reads bytes[offset +
        // 3].
        int length = this.length;
        // Negative when index < 0 or index >= length
        if (((length - (index + 1)) | index) < 0)
        {
            if (index < 0)
            {
                String msg = NativeBridge.getString(31133);
                throw new ArrayIndexOutOfBoundsException(DescriptionBuilder.concat(22, msg, index));
            }
            String msg = NativeBridge.getString(31134);
            String msg2 = NativeBridge.getString(31135);
            throw new ArrayIndexOutOfBoundsException(DescriptionBuilder.concatPair(40, msg, index, msg2, length));
        }
        return bytes[offset + index];
    }

    @Override
    public final byte unsafeByteAt(int index) {
        // No range check here, so callers must keep index within 0 to size() - 1.
        return bytes[offset + index];
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }
}

/*
 * A window of length bytes starting at offset inside a shared byte array, served through
 * ByteStringBase. byteAt checks the index against the window, while unsafeByteAt skips that check.
 */
package app.core2;

import static app.core.NativeBridge.getString;

public final class ByteArraySlice extends ByteStringBase {
  private final int offset;
  private final int length;

  @Override
  public final byte byteAt(int index) {
    int size = this.length;
    // One sign test covers both bounds, because index | (size - (index + 1)) is negative when
    // index < 0 or index >= size; e.g. size 4 and index 4 give 4 | -1 = -1.
    if (((index | size - (index + 1)) < 0)) {
      if (index < 0) {
        throw new ArrayIndexOutOfBoundsException(StringConcat.withInt(22, getString(17331), index));
      }
      throw new ArrayIndexOutOfBoundsException(
          StringConcat.withTwoInts(40, getString(17332), index, getString(17333),
          size));
    }
    return bytes[offset + index];
  }

  public ByteArraySlice(byte[] bytes, int offset, int length) {
    super(bytes);
    Preconditions.checkRange(offset, offset + length, bytes.length);
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final byte unsafeByteAt(int index) {
    // Callers must keep index within 0..length-1, since only the underlying array's own bounds are
    // enforced here.
    return bytes[offset + index];
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final int getOffset() {
    return offset;
  }
}

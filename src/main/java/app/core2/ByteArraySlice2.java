package app.core2;

import app.core.NativeBridge;

public final class ByteArraySlice2 extends ByteArrayWrapper {
  private final int offset;
  private final int length;

  /**
   * Wraps bytes in the range {@code [offset, offset + length)} from {@code bytes}
   * without copying.
   */
  public ByteArraySlice2(byte[] bytes, int offset, int length) {
    super(bytes);
    // The range is checked once here, so internalByteAt can index without checks.
    ByteSequence.checkRange(offset, offset + length, bytes.length);
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final byte byteAt(int index) {
    // The index range is relative to this slice, not the byte[] it backs.
    int size = length;
    // The OR is non-negative only when 0 <= index <= size-1, so one test covers both bounds. For
    // size 4, index 3 gives 0|3 and passes, while index 4 gives -1 and fails.
    if (((size - (index + 1)) | index) >= 0) {
      return bytes[offset + index];
    }
    if (index < 0) {
      throw new ArrayIndexOutOfBoundsException(StringBuilderFactory.concatWithInt(22, NativeBridge.___78(12740), index));
    }

    throw new ArrayIndexOutOfBoundsException(StringBuilderFactory.concatWithTwoInts(40, NativeBridge.___78(12741), index, NativeBridge.___78(12742), size));
  }

  @Override
  public final byte internalByteAt(int index) {
    // Has no bounds check; callers must pass 0 <= index < length.
    return bytes[offset + index];
  }

  @Override
  public final int offset() {
    return offset;
  }

  @Override
  public final int length() {
    return length;
  }
}

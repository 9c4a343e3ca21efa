/*
 * Copies a sub-range of a byte array into a new array.
 */
package app.core2;

import java.util.Arrays;

public final class ByteSlicer implements ArrayCopier {

  public ByteSlicer(ByteIterator byteIterator) {
  }

  @Override
  public final byte[] copy(byte[] bytes, int offset, int length) {
    // The end index is offset plus length, so copy(b, 2, 3) returns b[2], b[3] and b[4]; a
    // negative offset or one past the array throws, and an end past the array is padded with
    // zeros.
    return Arrays.copyOfRange(bytes, offset, length + offset);
  }
}

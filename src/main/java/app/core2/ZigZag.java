/*
 * Undoes zigzag encoding; the unsigned shift keeps the sign bit out, so 4 decodes to 2 and 3
 * decodes to -2.
 */
package app.core2;

public abstract class ZigZag {
  public static long decodeZigZag64(long value) {
    return (-(value & 1)) ^ (value >>> 1);
  }

  public static int decodeZigZag32(int value) {
    return (-(value & 1)) ^ (value >>> 1);
  }

  public ZigZag(EmptyHolder13 holder) {
  }
}

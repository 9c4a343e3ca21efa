/*
 * Decodes zigzag values into signed ones: 4 gives 2, and 3 gives -2.
 */
package app.core2;

public abstract class ZigZagCodec {

  public ZigZagCodec(CodecSource source) {
  }

  public static int zigZagDecode32(int n) {
    return (n >>> 1) ^ -(n & 1);
  }

  public static long zigZagDecode64(long n) {
    return (n >>> 1) ^ -(n & 1);
  }

}

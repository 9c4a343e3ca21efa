/*
 * Maps the slice of input starting at offset, length bytes long, to a byte array.
 */
package app.core2;

public interface ByteTransformer {
  byte[] transform(byte[] input, int offset, int length);
}

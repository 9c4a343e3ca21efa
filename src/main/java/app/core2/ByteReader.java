/*
 * Thin wrapper that passes byteAt and size straight to a ByteString3, exposing only those two
 * reads.
 */
package app.core2;

public final class ByteReader {
  private final ByteString3 delegate;

  public ByteReader(ByteString3 delegate) {
    this.delegate = delegate;
  }

  public final byte byteAt(int offset) {
    byte res = delegate.byteAt(offset);
    return res;
  }

  public final int size() {
    int res = delegate.size();
    return res;
  }
}

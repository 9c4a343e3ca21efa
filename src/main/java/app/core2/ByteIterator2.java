/*
 * Walks a ByteString3 from index 0 up to the size it had at construction, returning each byte
 * boxed through next or as a primitive through nextByte; remove is not supported.
 */
package app.core2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** A view of a ByteString3 which iterates over its bytes. */
public final class ByteIterator2 implements Iterator {
  private final ByteString3 source;
  private int position;
  private final int limit;

  public ByteIterator2(ByteString3 source) {
    this.source = source;
    this.position = 0;
    this.limit = source.size();
  }

  @Override
  public Object next() {
    return Byte.valueOf(nextByte());
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  public final byte nextByte() {
    if (position >= limit) {
      throw new NoSuchElementException();
    }
    // The position advances before the read, so the byte returned is at the old index; at position
    // 0 it reads byteAt(0) and leaves position at 1.
    var newPos = position + 1;
    this.position = newPos;
    return source.byteAt(newPos - 1);
  }

  @Override
  public final boolean hasNext() {
    var value = false;
    if (this.position < this.limit) {
      value = true;
    }
    return value;
  }
}

/*
 * Iterates a ByteString2 from front to back and yields each byte boxed as an Object. The size is
 * read once in the constructor, and hasNext compares the cursor against that stored value. When
 * byteAt rejects an index, next reports it as NoSuchElementException. remove is never supported.
 */
package app.core2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteIterator implements Iterator {


    private final int size;
    private final ByteString2 bytes;
    private int position;

    public ByteIterator(ByteString2 string) {
        this.bytes = string;
        this.position = 0;
        this.size = string.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < size;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        byte value;
        try {
            // The cursor is incremented before byteAt is called, so it moves past the index even
            // when the read throws.
            value = this.bytes.byteAt(this.position++);
        } catch (IndexOutOfBoundsException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        return value;
    }
}

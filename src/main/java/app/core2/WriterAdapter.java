package app.core2;

import java.io.IOException;
import java.io.Writer;

/** A Writer that appends to an Appendable. */
public final class WriterAdapter extends Writer {
    private final Appendable appendable;
    /**
     * A single CharSequence is reused for every write, so the array is never copied; concurrent
     * writes would overwrite each other's array.
     */
    private final CurrentWrite currentWrite = new CurrentWrite();

    public WriterAdapter(Appendable appendable) {
        this.appendable = appendable;
    }

    @Override
    public void write(char[] chars, int offset, int length) throws IOException {
        currentWrite.chars = chars;
        // Appendable.append takes an end index, not a length: offset 2 and length 3 append chars 2
        // to 4, with end 5.
        appendable.append(currentWrite, offset, offset + length);
    }

    @Override
    public void write(int c) throws IOException {
        // Only the low 16 bits of c are written, as Writer.write(int) specifies.
        appendable.append((char) c);
    }

    /**
     * Nothing is buffered here, so flush and close have no work to do.
     */
    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    /** A CharSequence view of the array being written. */
    private static final class CurrentWrite implements CharSequence {
        char[] chars;

        @Override
        public int length() {
            return chars.length;
        }

        @Override
        public char charAt(int index) {
            return chars[index];
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new String(chars, start, end - start);
        }

        @Override
        public String toString() {
            return new String(chars);
        }
    }
}

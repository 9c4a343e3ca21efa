/*
 * Reads integers packed into a string. Each readChar call advances a cursor past one value, and
 * hasRemaining reports whether characters are left.
 */
package app.core2;

public final class CharStringReader {
    private final String text;
    private int position;

    public CharStringReader(String text) {
        this.text = text;
        this.position = 0;
    }

    public final boolean hasRemaining() {
        return this.position < this.text.length();
    }

    /**
     * Example: the chars 0xD805 then 0x0002 give 0x1805 | (2 << 13) = 6149 | 16384 = 22533.
     * Reading past the end throws StringIndexOutOfBoundsException from charAt.
     */
    public final int readChar() {
        char c = this.text.charAt(this.position++);
        if (c < '\uD800') {
            return c;
        }
        // Chars at or above U+D800 carry 13 bits each; the first char below it ends the value.
        int result = c & 8191;
        int shift = 13;
        while (true) {
            char nextChar = this.text.charAt(this.position++);
            if (nextChar < '\uD800') {
                return result | (nextChar << shift);
            }
            result |= (nextChar & 8191) << shift;
            shift += 13;
        }
    }
}

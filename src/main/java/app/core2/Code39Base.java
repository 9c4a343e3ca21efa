package app.core2;

/**
 * C40 encodation of Data Matrix: three values per two codewords. Subclasses change the character
 * set ({@link #appendChar}) and the encodation number ({@link #getGuardLength}).
 */
public class Code39Base implements ResultListener<ResultData> {
    /**
     * Codeword that leaves C40 and returns to ASCII encodation.
     */
    private static final char UNLATCH = 254;

    @Override
    public void onResult(ResultData context) {
        encode(context);
    }

    /** Encodation number: 1 for C40. */
    public int getGuardLength() {
        // The look-ahead is asked for this number, and any other answer ends the C40 run.
        return 1;
    }

    public void encode(ResultData context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            // The position moves past c before any backtracking, which steps it back once per
            // character given back.
            context.pos++;
            int lastCharSize = appendChar(c, buffer);
            // Every three values take two codewords, and a partial triple is not counted yet. For
            // example, 7 values give (7 / 3) * 2 = 4.
            int unwritten = (buffer.length() / 3) * 2;
            int curCodewordCount = context.getCodewordCount() + unwritten;
            context.updateSymbolInfo(curCodewordCount);
            int available = context.getSymbolInfo().getDataCapacity() - curCodewordCount;
            if (!context.hasMoreCharacters()) {
                StringBuilder removed = new StringBuilder();
                // Two leftover values are kept only when exactly two codewords are free. Otherwise
                // the last character goes back to the input.
                if ((buffer.length() % 3) == 2 && available != 2) {
                    lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
                }
                // One leftover value is kept only if it came from a one-value character and one
                // codeword is free. Otherwise characters go back until that holds or a triple is
                // complete.
                while ((buffer.length() % 3) == 1 && (lastCharSize > 3 || available != 1)) {
                    lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
                }
                break;
            }
            // Only at a triple boundary can the encodation switch without padding. 0 signals
            // ASCII.
            if ((buffer.length() % 3) == 0) {
                int newMode = TextEncoder.lookAhead(context.getMessage(), context.pos, getGuardLength());
                if (newMode != getGuardLength()) {
                    context.signalEncoderChange(0);
                    break;
                }
            }
        }
        finish(context, buffer);
    }

    private int backtrackOneCharacter(ResultData context, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
        int count = buffer.length();
        // Removes all values of the last character, which can be up to four for characters above
        // 127.
        buffer.delete(count - lastCharSize, count);
        context.pos--;
        char c = context.getCurrentChar();
        // Returns the value count of the character just given back. The removed buffer is used
        // only to count.
        lastCharSize = appendChar(c, removed);
        context.resetSymbolInfo();
        return lastCharSize;
    }

    /** Writes the first three buffered values as two codewords. */
    public static void flush(ResultData context, StringBuilder buffer) {
        // Base-40 packing plus one. Values 1, 2, 3 give 1600 + 80 + 3 + 1 = 1684, written as 6 and
        // 148. The maximum of 64000 fits two bytes.
        int v = (1600 * buffer.charAt(0)) + (40 * buffer.charAt(1)) + buffer.charAt(2) + 1;
        context.writeCodewords(new String(new char[] {(char) (v / 256), (char) (v % 256)}));
        buffer.delete(0, 3);
    }

    /** Writes what is left and returns to ASCII. */
    public void finish(ResultData context, StringBuilder buffer) {
        int unwritten = (buffer.length() / 3) * 2;
        int rest = buffer.length() % 3;
        int curCodewordCount = context.getCodewordCount() + unwritten;
        context.updateSymbolInfo(curCodewordCount);
        int available = context.getSymbolInfo().getDataCapacity() - curCodewordCount;
        if (rest == 2) {
            // A zero value completes the triple.
            buffer.append('\0');
            while (buffer.length() >= 3) {
                flush(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                // Unlatch is written only when more input follows.
                context.writeCodeword(UNLATCH);
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                flush(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword(UNLATCH);
            }
            // The single leftover value is never written. Stepping back makes its character be
            // encoded again after C40.
            context.pos--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                flush(context, buffer);
            }
            // With no leftover, unlatch is also written at the end of input when codewords are
            // still free.
            if (available > 0 || context.hasMoreCharacters()) {
                context.writeCodeword(UNLATCH);
            }
        } else {
            // Reached, for example, with one leftover value and more than one codeword free.
            throw new IllegalStateException("Unexpected C40 end state");
        }
        context.signalEncoderChange(0);
    }

    /** Appends the C40 values of c; returns how many. */
    public int appendChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append('\3');
            return 1;
        }
        if (c >= '0' && c <= '9') {
            // Digits map to 4..13, so '7' gives 55 - 48 + 4 = 11.
            sb.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            // 'A'..'Z' map to 14..39.
            sb.append((char) (c - 65 + 14));
            return 1;
        }
        if (c < ' ') {
            // Control characters take Shift 1 (value 0) and then their own code.
            sb.append('\0').append(c);
            return 2;
        }
        if (c <= '/') {
            // Shift 2 (value 1) for punctuation: '!' gives 0 and '/' gives 14.
            sb.append('\1').append((char) (c - 33));
            return 2;
        }
        if (c <= '@') {
            // ':' gives 15 and '@' gives 21.
            sb.append('\1').append((char) (c - 58 + 15));
            return 2;
        }
        if (c <= '_') {
            // '[' gives 22 and '_' gives 26.
            sb.append('\1').append((char) (c - 91 + 22));
            return 2;
        }
        if (c <= 127) {
            // Shift 3 (value 2): '`' gives 0 and 127 gives 31.
            sb.append('\2').append((char) (c - 96));
            return 2;
        }
        // Shift 2 plus Upper Shift (30), then the values of c - 128, so 3 or 4 values in all.
        sb.append("\1\u001e");
        return 2 + appendChar((char) (c - 128), sb);
    }
}

package app.core2;

/** EDIFACT encodation of Data Matrix: four 6-bit values per three codewords. */
public final class EdifactEncoder implements ResultListener<ResultData> {
    private static final int EDIFACT = 4;

    @Override
    public void onResult(ResultData context) {
        // Holds 6-bit values waiting to be packed, at most four at a time.
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            appendChar(c, buffer);
            context.pos++;
            // Every four values pack into three codewords.
            if (buffer.length() >= 4) {
                context.writeCodewords(toCodewords(buffer));
                buffer.delete(0, 4);
                // After each full group, the encoder switches to mode 0 if the look-ahead prefers
                // another encodation.
                if (TextEncoder.lookAhead(context.getMessage(), context.pos, EDIFACT) != EDIFACT) {
                    context.signalEncoderChange(0);
                    break;
                }
            }
        }
        // 31 marks the return to mode 0. It is packed like any other 6-bit value.
        buffer.append((char) 31);
        finish(context, buffer);
    }

    private static void finish(ResultData context, CharSequence buffer) {
        try {
            int count = buffer.length();
            if (count == 0) {
                return;
            }
            // Only the end marker is left. It is skipped when the remaining characters fit in at
            // most 2 codewords left in the symbol.
            if (count == 1) {
                context.updateSymbolInfo();
                int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
                int remaining = context.getRemainingCharacters();
                if (remaining > available) {
                    context.updateSymbolInfo(context.getCodewordCount() + 1);
                    available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
                }
                if (remaining <= available && available <= 2) {
                    return;
                }
            }
            if (count > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            // The number of characters besides the end marker.
            int restChars = count - 1;
            String encoded = toCodewords(buffer);
            // Up to 2 trailing characters at the end of the message may instead go back to the
            // next encoder.
            boolean restInAscii = !context.hasMoreCharacters() && restChars <= 2;
            if (restChars <= 2) {
                context.updateSymbolInfo(context.getCodewordCount() + restChars);
                int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
                // With room for 3 or more codewords, EDIFACT is kept and the symbol is sized for
                // the packed group.
                if (available >= 3) {
                    restInAscii = false;
                    context.updateSymbolInfo(context.getCodewordCount() + encoded.length());
                }
            }
            if (restInAscii) {
                context.resetSymbolInfo();
                // Steps back over those characters so the next encoder reads them again.
                context.pos -= restChars;
            } else {
                context.writeCodewords(encoded);
            }
        } finally {
            // The switch to mode 0 is signalled on every exit, including early returns and throws.
            context.signalEncoderChange(0);
        }
    }

    private static void appendChar(char c, StringBuilder sb) {
        // ' ' to '?' keep their code, 32 to 63. '@' to '^' drop 64 to become 0 to 30. Any other
        // character throws.
        if (c >= ' ' && c <= '?') {
            sb.append(c);
        } else if (c >= '@' && c <= '^') {
            sb.append((char) (c - 64));
        } else {
            TextEncoder.throwIllegalChar(c);
        }
    }

    private static String toCodewords(CharSequence sb) {
        int len = sb.length();
        if (len == 0) {
            throw new IllegalStateException("Nothing to encode");
        }
        char c1 = sb.charAt(0);
        char c2 = len >= 2 ? sb.charAt(1) : 0;
        char c3 = len >= 3 ? sb.charAt(2) : 0;
        char c4 = len >= 4 ? sb.charAt(3) : 0;
        // Four 6-bit values fill 24 bits. For example, values 1 and 31 give 389120.
        int v = (c1 << 18) + (c2 << 12) + (c3 << 6) + c4;
        StringBuilder res = new StringBuilder(3);
        // n values (n < 4) give n codewords, and 4 values give 3. For example, 389120 yields 5 and
        // 240.
        res.append((char) ((v >> 16) & 255));
        if (len >= 2) {
            res.append((char) ((v >> 8) & 255));
        }
        if (len >= 3) {
            res.append((char) (v & 255));
        }
        return res.toString();
    }
}

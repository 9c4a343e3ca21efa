package app.core2;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

/** State of a Data Matrix encoding run: the message, position, codewords so far and the symbol they fit. */
public final class ResultData {
    private final String message;
    private final StringBuilder codewords;
    private SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    private Dimension minSize;
    private Dimension maxSize;
    private SymbolInfo symbolInfo;
    /**
     * -1 means no encodation change is pending.
     */
    private int newEncoding = -1;
    private int skipAtEnd;
    /** Position of the next message character. */
    public int pos;

    public ResultData(String message) {
        // Characters outside ISO-8859-1 become '?' here.
        byte[] bytes = message.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder chars = new StringBuilder(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            char c = (char) (bytes[i] & 0xff);
            // A '?' byte from a character that was not '?' marks an unencodable one: "é" passes as
            // 0xE9, while "€" throws.
            if (c == '?' && message.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            chars.append(c);
        }
        this.message = chars.toString();
        this.codewords = new StringBuilder(message.length());
    }

    public void setShape(SymbolShapeHint shape) {
        this.shape = shape;
    }

    public void setSizeLimits(Dimension minSize, Dimension maxSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    public String getMessage() {
        return message;
    }

    /** Leaves the last count characters (a macro trailer) out of the encoding. */
    public void reserve(int count) {
        // With a 10-character message and reserve(2), getRemainingCharacters starts at 8 and
        // hasMoreCharacters turns false at pos 8.
        skipAtEnd = count;
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public StringBuilder getBuilder() {
        return codewords;
    }

    public void writeCodewords(String values) {
        codewords.append(values);
    }

    public void writeCodeword(char value) {
        codewords.append(value);
    }

    public void writeChar(char value) {
        writeCodeword(value);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public int getNewEncoding() {
        return newEncoding;
    }

    public int nextEncoding() {
        return newEncoding;
    }

    /** Asks for a switch to another encodation. */
    public void signalEncoderChange(int encoding) {
        newEncoding = encoding;
    }

    public void changeEncoding(int encoding) {
        signalEncoderChange(encoding);
    }

    /** The switch has been made. */
    public void advanceEncoding() {
        newEncoding = -1;
    }

    public boolean hasMoreCharacters() {
        return pos < getTotalMessageCharCount();
    }

    public boolean hasMore() {
        return hasMoreCharacters();
    }

    private int getTotalMessageCharCount() {
        return message.length() - skipAtEnd;
    }

    public int getRemainingCharacters() {
        return getTotalMessageCharCount() - pos;
    }

    public SymbolInfo getSymbolInfo() {
        return symbolInfo;
    }

    public void updateSymbolInfo() {
        updateSymbolInfo(getCodewordCount());
    }

    public void finishEncoding() {
        updateSymbolInfo();
    }

    /** Picks the smallest symbol that holds len codewords, unless the current one still does. */
    public void updateSymbolInfo(int len) {
        // The current symbol is kept while len fits: data capacity 8 keeps it for len 8, and len 9
        // looks again. The lookup throws when no symbol within the shape and size limits holds
        // len.
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(len, shape, minSize, maxSize, true);
        }
    }

    public void resetSymbolInfo() {
        // The next update then starts again from the smallest fitting symbol.
        symbolInfo = null;
    }
}

package app.core2;

/** RSS Expanded data: AI 01 with a price (method 01100). */
public final class Code12FieldParser extends ZxingFieldParser {
    public Code12FieldParser(BitVector information) {
        // Decoding of the information bits is left to the base parser.
        super(information);
    }
}

package app.core2;

/** RSS Expanded data: AI 01 with a price and currency (method 01101). */
public final class Code13FieldParser extends ZxingFieldParser {
    public Code13FieldParser(BitVector information) {
        // Decoding of the information bits is left to the base parser.
        super(information);
    }
}

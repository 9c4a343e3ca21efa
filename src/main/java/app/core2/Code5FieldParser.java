package app.core2;

/** RSS Expanded data: AI 01 with a weight in pounds (method 0101). */
public final class Code5FieldParser extends ZxingFieldParser {
    public Code5FieldParser(BitVector information) {
        // Decoding of the information bits is left to the base parser.
        super(information);
    }
}

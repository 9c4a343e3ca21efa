package app.core2;

/** RSS Expanded data: AI 01 with a weight in kilograms (method 0100). */
public final class Code4FieldParser extends ZxingFieldParser {
    public Code4FieldParser(BitVector information) {
        // Decoding of the information bits is left to the base parser.
        super(information);
    }
}

package app.core2;

/** RSS Expanded data: AI 01 followed by other element strings. */
public final class BitOneFieldParser extends ZxingFieldParser {
    public BitOneFieldParser(BitVector information) {
        // All decoding is done by ZxingFieldParser on the given bits.
        super(information);
    }
}

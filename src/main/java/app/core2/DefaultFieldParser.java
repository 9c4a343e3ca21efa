package app.core2;

/** RSS Expanded data: any element strings. */
public final class DefaultFieldParser extends ZxingFieldParser {
    public DefaultFieldParser(BitVector information) {
        // Reading the element strings from the bits is left to the base class.
        super(information);
    }
}

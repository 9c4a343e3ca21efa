package app.core2;

/** RSS Expanded data: AI 01 with a weight (AI prefix) and an optional date (application identifier). */
public final class PrefixedFieldParser extends ZxingFieldParser {
    private final String firstCode;
    private final String secondCode;

    public PrefixedFieldParser(BitVector information, String firstCode, String secondCode) {
        super(information);
        this.firstCode = firstCode;
        this.secondCode = secondCode;
    }
}

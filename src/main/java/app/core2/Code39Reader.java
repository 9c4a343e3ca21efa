package app.core2;

/** Reads Code 39 rows with zxing's reader. */
public final class Code39Reader extends ZxingRowReader {
    public Code39Reader() {
        // Without a check digit, so the last character is not checked as one.
        this(false);
    }

    public Code39Reader(boolean usingCheckDigit) {
        super(new com.google.zxing.oned.Code39Reader(usingCheckDigit));
    }
}

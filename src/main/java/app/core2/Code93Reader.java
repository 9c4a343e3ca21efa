package app.core2;

/** Reads Code 93 rows with zxing's reader. */
public final class Code93Reader extends ZxingRowReader {
    public Code93Reader() {
        // All row decoding is done by the wrapped zxing Code 93 reader.
        super(new com.google.zxing.oned.Code93Reader());
    }
}

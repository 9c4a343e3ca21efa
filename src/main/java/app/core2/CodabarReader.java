package app.core2;

/** Reads Codabar rows with zxing's reader. */
public final class CodabarReader extends ZxingRowReader {
    public CodabarReader() {
        // All row decoding is done by the wrapped zxing Codabar reader.
        super(new com.google.zxing.oned.CodaBarReader());
    }
}

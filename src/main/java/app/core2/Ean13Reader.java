package app.core2;

/** Reads EAN-13 rows with zxing's reader. */
public final class Ean13Reader extends ZxingUpcEanReader {
    public Ean13Reader() {
        // All decoding is left to the wrapped zxing reader.
        super(new com.google.zxing.oned.EAN13Reader());
    }
}

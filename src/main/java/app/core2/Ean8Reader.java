package app.core2;

/** Reads EAN-8 rows with zxing's reader. */
public final class Ean8Reader extends ZxingUpcEanReader {
    public Ean8Reader() {
        // All decoding is left to the wrapped zxing reader.
        super(new com.google.zxing.oned.EAN8Reader());
    }
}

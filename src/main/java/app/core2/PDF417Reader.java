package app.core2;

/** Reads PDF417 codes with zxing's reader. */
public final class PDF417Reader extends ZxingReaderAdapter {
    public PDF417Reader() {
        // The fully qualified name keeps zxing's reader apart from this class of the same name.
        super(new com.google.zxing.pdf417.PDF417Reader());
    }
}

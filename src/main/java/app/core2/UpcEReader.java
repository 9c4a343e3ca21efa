package app.core2;

/** Reads UPC-E rows with zxing's reader. */
public final class UpcEReader extends ZxingUpcEanReader {
    public UpcEReader() {
        // Each instance gets its own zxing UPCEReader.
        super(new com.google.zxing.oned.UPCEReader());
    }
}

package app.core2;

/** Reads Aztec codes with zxing's reader. */
public final class AztecReader extends ZxingReaderAdapter {
    public AztecReader() {
        // All decoding is done by ZXing's Aztec reader.
        super(new com.google.zxing.aztec.AztecReader());
    }
}

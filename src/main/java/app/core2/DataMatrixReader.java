package app.core2;

/** Reads Data Matrix codes with zxing's reader. */
public final class DataMatrixReader extends ZxingReaderAdapter {
    public DataMatrixReader() {
        // Fully qualified because this class shares zxing's simple name.
        super(new com.google.zxing.datamatrix.DataMatrixReader());
    }
}

package app.core2;

/** Reads ITF (interleaved 2 of 5) rows with zxing's reader. */
public final class ItfReader extends ZxingRowReader {
    public ItfReader() {
        // Each instance wraps its own zxing ITFReader.
        super(new com.google.zxing.oned.ITFReader());
    }
}

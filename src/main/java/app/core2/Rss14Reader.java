package app.core2;

/** Reads RSS-14 rows with zxing's reader. */
public final class Rss14Reader extends ZxingRowReader {
    public Rss14Reader() {
        // Each instance wraps its own new zxing reader; nothing is shared.
        super(new com.google.zxing.oned.rss.RSS14Reader());
    }
}

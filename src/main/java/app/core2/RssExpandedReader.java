package app.core2;

/** Reads RSS Expanded rows with zxing's reader. */
public final class RssExpandedReader extends ZxingRowReader {
    public RssExpandedReader() {
        // Each instance wraps its own new zxing reader; nothing is shared.
        super(new com.google.zxing.oned.rss.expanded.RSSExpandedReader());
    }
}

package app.core2;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Decodes a gzip-encoded body: skips the gzip header, then inflates the rest. */
public class PrimaryProtocolSink extends ProtocolSink {
    /**
     * Bits of the gzip header's flag byte.
     */
    private static final int FHCRC = 2;
    private static final int FEXTRA = 4;
    private static final int FNAME = 8;
    private static final int FCOMMENT = 16;

    private final ByteArrayOutputStream header = new ByteArrayOutputStream();
    private boolean headerDone;

    public PrimaryProtocolSink() {
        // A raw (nowrap) inflater takes only deflate data, so the gzip header has to be stripped
        // first.
        super(new Inflater(true));
    }

    @Override
    public void onDataAvailable(DataSink sink, BufferChain data) {
        byte[] bytes = data.toByteArray();
        try {
            // Once the header is done, each chunk goes straight to the inflater.
            if (this.headerDone) {
                inflate(sink, bytes);
                return;
            }
            // Header bytes can be split across chunks, so they are buffered until the whole header
            // is present.
            this.header.write(bytes, 0, bytes.length);
            byte[] seen = this.header.toByteArray();
            int end = headerEnd(seen);
            if (end < 0) {
                return;
            }
            this.headerDone = true;
            byte[] rest = new byte[seen.length - end];
            System.arraycopy(seen, end, rest, 0, rest.length);
            inflate(sink, rest);
        } catch (DataFormatException | ProtocolException e) {
            reportError(e);
        }
    }

    /** The offset where the deflate data starts, or -1 while the header is incomplete. */
    private static int headerEnd(byte[] b) throws ProtocolException {
        // The fixed part is 10 bytes: magic, method, flags, time, extra flags and OS.
        if (b.length < 10) {
            return -1;
        }
        if ((b[0] & 0xFF) != 0x1F || (b[1] & 0xFF) != 0x8B) {
            throw new ProtocolException("not a gzip body");
        }
        int flags = b[3] & 0xFF;
        int pos = 10;
        if ((flags & FEXTRA) != 0) {
            if (b.length < pos + 2) {
                return -1;
            }
            // The extra field is a two-byte little-endian length followed by that many bytes. For
            // example, bytes 05 00 advance pos by 7.
            pos += 2 + ((b[pos] & 0xFF) | ((b[pos + 1] & 0xFF) << 8));
        }
        for (int flag : new int[]{FNAME, FCOMMENT}) {
            if ((flags & flag) != 0) {
                // The name and comment are zero-terminated, and the following pos++ steps past the
                // zero.
                while (pos < b.length && b[pos] != 0) {
                    pos++;
                }
                pos++;
            }
        }
        if ((flags & FHCRC) != 0) {
            pos += 2;
        }
        // A position past the buffer means a field is cut off, so the header waits for more bytes.
        return pos <= b.length ? pos : -1;
    }
}

package app.core2;

/** Decodes a chunked transfer-encoded body, passing on the chunk data only. */
public class ChunkedSink extends WrappedSink {
    /**
     * States in wire order: size line, its LF, data, then the CR and LF after the data. DONE and
     * FAILED end decoding.
     */
    private static final int SIZE = 0;
    private static final int SIZE_LF = 1;
    private static final int DATA = 2;
    private static final int DATA_CR = 3;
    private static final int DATA_LF = 4;
    private static final int DONE = 5;
    private static final int FAILED = 6;

    private int state = SIZE;
    private int chunkLeft;
    private boolean inExtension;
    /**
     * Holds one slice of chunk data at a time and is cleared after each hand-on.
     */
    private final BufferChain part = new BufferChain();

    @Override
    public void onDataAvailable(DataSink sink, BufferChain data) {
        // After a failure, further input is dropped unread.
        if (this.state == FAILED) {
            data.clear();
            return;
        }
        try {
            while (data.size() > 0) {
                switch (this.state) {
                    case SIZE: {
                        char c = (char) data.readByte();
                        // CR ends the size line, and the LF must follow.
                        if (c == '\r') {
                            this.state = SIZE_LF;
                        } else if (c == ';') {
                            // Everything after ';' up to the CR is a chunk extension and is
                            // skipped, hex or not.
                            this.inExtension = true;
                        } else if (!this.inExtension) {
                            int digit = Character.digit(c, 16);
                            if (digit < 0) {
                                throw new ProtocolException("invalid chunk size character: " + c);
                            }
                            // Hex digits accumulate, e.g. "1a" gives 1*16 + 10 = 26.
                            this.chunkLeft = this.chunkLeft * 16 + digit;
                        }
                        break;
                    }
                    case SIZE_LF:
                        expect(data.readByte(), '\n');
                        this.inExtension = false;
                        // A zero size marks the last chunk. Anything after it, trailers included,
                        // is dropped unchecked.
                        this.state = this.chunkLeft > 0 ? DATA : DONE;
                        if (this.state == DONE) {
                            data.clear();
                            // A null error with state DONE signals a normal end.
                            reportError(null);
                            return;
                        }
                        break;
                    case DATA: {
                        // Takes at most the chunk's remaining bytes; what follows in data is the
                        // CRLF and the next chunk.
                        int take = Math.min(this.chunkLeft, data.size());
                        data.transferBytesTo(this.part, take);
                        this.chunkLeft -= take;
                        // Each slice goes on as it arrives, so one chunk may reach the sink over
                        // several calls.
                        super.onDataAvailable(sink, this.part);
                        this.part.clear();
                        // chunkLeft is back at 0 here, which the next size line needs, as it
                        // accumulates from it.
                        if (this.chunkLeft == 0) {
                            this.state = DATA_CR;
                        }
                        break;
                    }
                    case DATA_CR:
                        expect(data.readByte(), '\r');
                        this.state = DATA_LF;
                        break;
                    case DATA_LF:
                        expect(data.readByte(), '\n');
                        this.state = SIZE;
                        break;
                    // Reached in DONE when more input arrives; that input is dropped.
                    default:
                        data.clear();
                        return;
                }
            }
        } catch (ProtocolException e) {
            // FAILED is set before reporting so that later input is discarded.
            this.state = FAILED;
            reportError(e);
        }
    }

    private static void expect(byte actual, char wanted) throws ProtocolException {
        if (actual != wanted) {
            throw new ProtocolException("expected " + (int) wanted + " in chunked body, got " + actual);
        }
    }

    @Override
    public void reportError(Exception exception) {
        // A null error means the input ended. That is normal only once the last chunk has been
        // read.
        if (exception == null && this.state != DONE) {
            exception = new ProtocolException("chunked body ended before its last chunk");
        }
        super.reportError(exception);
    }
}

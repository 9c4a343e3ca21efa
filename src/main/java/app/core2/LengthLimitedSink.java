package app.core2;

/** Passes on exactly the body length the headers announced, and fails if the body ends early. */
public class LengthLimitedSink extends WrappedSink {
    private final long contentLength;
    private long consumed;
    private final BufferChain part = new BufferChain();

    public LengthLimitedSink(long contentLength) {
        this.contentLength = contentLength;
    }

    @Override
    public void onDataAvailable(DataSink sink, BufferChain data) {
        // Takes no more than the bytes still owed. With 100 announced, 90 consumed and 30 offered,
        // only 10 are taken.
        int take = (int) Math.min(this.contentLength - this.consumed, data.size());
        data.transferBytesTo(this.part, take);
        int before = this.part.size();
        // The downstream sink may leave bytes unread, so only what it actually took is counted.
        super.onDataAvailable(sink, this.part);
        this.consumed += before - this.part.size();
        // Unread bytes go back to data, together with any bytes beyond the announced length.
        this.part.transferAllTo2(data);
        // Once the full length is consumed, the end is reported with no error.
        if (this.consumed == this.contentLength) {
            reportError(null);
        }
    }

    @Override
    public void reportError(Exception exception) {
        // An end with no error before the full length is turned into a ProtocolException.
        if (exception == null && this.consumed != this.contentLength) {
            exception = new ProtocolException("body ended after " + this.consumed + " of " + this.contentLength + " bytes");
        }
        super.reportError(exception);
    }
}

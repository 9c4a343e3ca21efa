package app.core2;

import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Inflates a deflate-encoded body and passes on the plain bytes. */
public class ProtocolSink extends WrappedSink {
    private final Inflater inflater;
    private final BufferChain inflated = new BufferChain();

    public ProtocolSink() {
        this(new Inflater());
    }

    protected ProtocolSink(Inflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public void onDataAvailable(DataSink sink, BufferChain data) {
        try {
            inflate(sink, data.toByteArray());
        } catch (DataFormatException e) {
            reportError(e);
        }
    }

    /** Inflates the compressed bytes and hands the result on. */
    protected void inflate(DataSink sink, byte[] compressed) throws DataFormatException {
        this.inflater.setInput(compressed);
        byte[] out = new byte[8192];
        int n;
        while ((n = this.inflater.inflate(out)) > 0) {
            // out is reused on the next pass, so each chunk is copied before it is wrapped.
            this.inflated.append3(ByteBuffer.wrap(out.clone(), 0, n));
        }
        super.onDataAvailable(sink, this.inflated);
        // Cleared after handing on, so the next call does not send these bytes again.
        this.inflated.clear();
    }

    @Override
    public void reportError(Exception exception) {
        // Once ended, the inflater cannot inflate again, so no data can be handled after an error.
        this.inflater.end();
        super.reportError(exception);
    }
}

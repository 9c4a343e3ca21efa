/*
 * Wraps an upstream DataSink. setUpstream detaches the previous upstream's data callback,
 * registers this object for data, and routes upstream errors to reportError. getTransport, flush
 * and isOpen delegate to the upstream, so it must be set first. After close, arriving buffers are
 * cleared instead of forwarded.
 */
package app.core2;

public class WrappedSink extends SinkBase implements DataSink, DataCallback {

    private DataSink upstream;
    public boolean closed;
    private int pendingCount;

    @Override
    public Transport getTransport() {
        return this.upstream.getTransport();
    }

    @Override
    public void close() {
        this.closed = true;
        if (this.upstream != null) {
            this.upstream.close();
        }
    }

    @Override
    public void flush() {
        this.upstream.flush();
    }

    @Override
    public boolean isOpen() {
        return this.upstream.isOpen();
    }

    @Override
    public void onDataAvailable(DataSink dataSink, BufferChain bufferChain) {
        if (this.closed) {
            bufferChain.clear();
            return;
        }
        if (bufferChain != null) {
            // Adding the size before forwarding and subtracting it afterwards leaves the amount
            // that forward consumed: a size of 10 before and 4 after adds 6.
            this.pendingCount += bufferChain.size();
        }
        DataForwarder.forward(this, bufferChain);
        if (bufferChain != null) {
            this.pendingCount -= bufferChain.size();
        }
    }

    public void setUpstream(DataSink sink) {
        if (this.upstream != null) {
            this.upstream.setDataCallback(null);
        }
        this.upstream = sink;
        sink.setDataCallback(this);
        this.upstream.setErrorCallback(new ErrorCallback() {

            @Override
            public void onComplete(Exception exc) {
                WrappedSink.this.reportError(exc);
            }
        });
    }
}

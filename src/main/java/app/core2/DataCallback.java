package app.core2;

/** Receives data from a DataSink; it consumes what it can from the chain. */
public interface DataCallback {
    /**
     * Bytes the callback does not consume stay in data for a later call.
     */
    void onDataAvailable(DataSink sink, BufferChain data);
}

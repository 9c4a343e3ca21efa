package app.core2;

/** Hands a chain of data to a sink's callback until it is used up or the callback takes no more. */
public final class DataForwarder {
    private DataForwarder() {
    }

    public static void forward(DataSink sink, BufferChain data) {
        DataCallback callback;
        int remaining;
        while ((callback = sink.getDataCallback()) != null && (remaining = data.size()) > 0) {
            callback.onDataAvailable(sink, data);
            // Stops when a call consumed nothing and left the same callback in place. Without this
            // check the loop would spin forever.
            if (remaining == data.size() && callback == sink.getDataCallback()) {
                break;
            }
        }
    }
}

package app.core2;

/** A source of data for a DataCallback, ending with a call to its ErrorCallback. */
public interface DataSink {
    void setDataCallback(DataCallback callback);

    /**
     * Null when nothing reads. DataForwarder then stops.
     */
    DataCallback getDataCallback();

    void setErrorCallback(ErrorCallback callback);

    ErrorCallback getErrorCallback();

    Transport getTransport();

    void close();

    void flush();

    boolean isOpen();
}

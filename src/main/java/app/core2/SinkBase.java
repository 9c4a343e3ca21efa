package app.core2;

/** Keeps a DataSink's callbacks and reports its end once. */
public abstract class SinkBase implements DataSink {
    private boolean ended;
    private DataCallback dataCallback;
    private ErrorCallback errorCallback;

    @Override
    public void setDataCallback(DataCallback callback) {
        this.dataCallback = callback;
    }

    @Override
    public DataCallback getDataCallback() {
        return this.dataCallback;
    }

    @Override
    public void setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    @Override
    public ErrorCallback getErrorCallback() {
        return this.errorCallback;
    }

    /** Ends the sink with the exception (null for success); later calls are ignored. */
    public void reportError(Exception exception) {
        // The ended flag turns every later end report into a no-op, even when the first reached no
        // callback.
        if (this.ended) {
            return;
        }
        this.ended = true;
        // With no error callback set, the end is still recorded and the exception dropped.
        if (this.errorCallback != null) {
            this.errorCallback.onComplete(exception);
        }
    }

    /**
     * Same as reportError, including the once-only rule.
     */
    public void fail(Exception exception) {
        reportError(exception);
    }
}

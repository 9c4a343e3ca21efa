package app.core2;

/**
 * An HTTP response in progress: its request, status, headers and connection. Subclasses follow each
 * stage: the request sent (onComplete), the body's source set (onResponse) and the end (onFailure).
 */
public abstract class BaseHandler {
    protected final HttpRequest initialRequest;
    protected Headers responseHeaders;
    protected int statusCode;
    protected Response response;
    private Connection connection;
    private DataCallback result;
    private ErrorCallback endCallback;
    private boolean ended;

    protected BaseHandler(HttpRequest request) {
        this.initialRequest = request;
    }

    public Connection getConnection() {
        return this.connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
        // Whichever of connection and result is set second hooks the body up, so the two setters
        // may be called in either order.
        if (connection != null && this.result != null) {
            connection.setBody(this.result);
        }
    }

    /** Sets who receives the body. */
    public void setResult(DataCallback callback) {
        this.result = callback;
        // A callback set before any connection is kept and attached in setConnection.
        if (this.connection != null) {
            this.connection.setBody(callback);
        }
    }

    /** Told once when the response ends, with null or the failure. */
    public void setEndCallback(ErrorCallback callback) {
        this.endCallback = callback;
    }

    /** The request was sent, or failed to send. */
    public abstract void onComplete(Exception exception);

    /** Hands the connection on for other use; the response then reads nothing more. */
    public abstract ChainResponse detachResponse();

    /** The source of the body is known. */
    public void onResponse(Response response) {
        this.response = response;
    }

    /** The response ended, with null or the failure: it is told once, and the connection is let go. */
    public void onFailure(Exception exception) {
        // Only the first end counts, and every later call is ignored.
        if (this.ended) {
            return;
        }
        this.ended = true;
        Connection connection = this.connection;
        if (connection != null) {
            // Anything still arriving is dropped and ends the connection.
            connection.setBody(new DataCallback() {
                @Override
                public void onDataAvailable(DataSink sink, BufferChain data) {
                    data.clear();
                    connection.close();
                }
            });
            // Clearing headers, request and callback stops the connection from calling back into
            // this response.
            connection.setHeaders(null);
            connection.setRequest(null);
            connection.setCallback(null);
        }
        // Runs after the connection is released, and at most once.
        if (this.endCallback != null) {
            this.endCallback.onComplete(exception);
        }
    }

    @Override
    public String toString() {
        if (this.responseHeaders == null) {
            return super.toString();
        }
        // Shows the status line and headers only once headers have arrived; the version printed is
        // always HTTP/1.1.
        return this.responseHeaders.toStringWithPrefix("HTTP/1.1 " + this.statusCode);
    }
}

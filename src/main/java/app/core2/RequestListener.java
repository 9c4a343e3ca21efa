package app.core2;

/**
 * Hooks an HTTP client calls at each stage of a request. Each stage's data extends the previous
 * stage's, so later hooks see everything known so far.
 */
public interface RequestListener {
    /**
     * Returns a handle through which the caller can cancel the request.
     */
    Cancellable createRequest(CreateInfo info);

    void onPause(PauseInfo info);

    void onStart(StartInfo info);

    void onEvent(EventInfo info);

    void onChainUpdate(ChainState chain);

    void onDone(DoneInfo info);

    /**
     * Returning true asks for the request to be made again; state carries the response and error
     * seen so far.
     */
    boolean shouldRetry(RetryInfo state);

    /** The request about to be made. */
    class CreateInfo {
        public HttpRequest request;
    }

    /** Stage data once a connection is chosen. */
    class PauseInfo extends CreateInfo {
    }

    /** Stage data once the request is being sent. */
    class StartInfo extends PauseInfo {
    }

    /** Stage data once response headers arrived. */
    class EventInfo extends StartInfo {
    }

    /** Stage data once the response is complete. */
    class DoneInfo extends EventInfo {
    }

    /** The whole exchange: its response and any error. */
    class ChainState extends DoneInfo {
        public Response response;
        public Exception error;
    }

    /** Stage data when deciding whether to retry. */
    class RetryInfo extends ChainState {
    }
}

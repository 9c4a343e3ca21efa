package app.core2;

import java.util.ArrayList;
import java.util.List;

/** The still-picture use case's bookkeeping: the picture requests in flight until each one completes. */
public class Repository {

    /** One picture request. */
    public static final class Request {
    }

    private final List<Request> pending = new ArrayList<>();

    /** Starts tracking a request. */
    public synchronized Request beginRequest() {
        Request request = new Request();
        pending.add(request);
        return request;
    }

    /** The request has finished, with success or failure. */
    public synchronized void completeRequest(Request request) {
        pending.remove(request);
    }

    public synchronized boolean hasPendingRequests() {
        return !pending.isEmpty();
    }

    /** The combined results of a picture's steps carry nothing further: all that matters is that they are done. */
    public static void processList(List results) {
    }
}

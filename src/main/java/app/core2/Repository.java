package app.core2;

import java.util.List;

/** The still-picture use case's bookkeeping of its picture requests; nothing asks which are in flight, so none are kept. */
public class Repository {

    /** One picture request. */
    public static final class Request {
    }

    /** The request has finished, with success or failure; no request is tracked, so there is nothing to drop. */
    public void completeRequest(Request request) {
    }

    /** The combined results of a picture's steps carry nothing further: all that matters is that they are done. */
    public static void processList(List results) {
    }
}

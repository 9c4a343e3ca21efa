package app.core2;

/** Told once how a request ended: the response, whose body is still to be read, or the failure. */
public interface ResponseBody {
    /**
     * Whoever receives response is left to read its body.
     */
    void onConnectCompleted(Exception exception, BaseHandler response);
}

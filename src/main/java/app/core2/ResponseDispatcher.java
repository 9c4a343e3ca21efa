package app.core2;

/** A {@link ResponseListener} that is handed each response. */
public interface ResponseDispatcher extends ResponseListener {
    /**
     * ResponseListener declares no methods; responses are delivered here.
     */
    void onResponse(NetworkResponse response);
}

package core;

import app.core2.ApiEvent;
import app.core2.Callback;
import common.ApiRequests;

/** Listeners for the user-info updates the server sends while a QR code is shown. */
public class ListenerRegistry extends ApiRequests {

    public void register(Callback callback) {
        listen(ApiEvent.GET_USER_INFO, callback);
    }
}

package common;

import app.core2.ApiEvent;
import app.core2.Callback;

/** Tells its subscribers when the server sends the new device's token parameters. */
public class EventNotifier extends ApiRequests {

    public void subscribe(Callback callback) {
        listen(ApiEvent.GET_NEW_DEVICE_TOKEN_PARAMS, callback);
    }
}

package common;

import app.core2.ApiEvent;
import app.core2.Callback;

/**
 * Tells the e-mail confirmation screen when the server sends the token parameters, which it does
 * once the address is confirmed. Each post adds the callback for later arrivals.
 */
public class UiDispatcher extends ApiRequests {

    public void post(Callback callback) {
        listen(ApiEvent.GET_TOKEN_PARAM, callback);
    }
}

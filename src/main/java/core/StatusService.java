package core;

import app.core2.ApiEvent;
import app.core2.Callback;
import common.ApiRequests;

/** Tells its listeners when the server reports a change of the account's state. */
public class StatusService extends ApiRequests {

    public void register(Callback callback) {
        listen(ApiEvent.NOTIFY_MOBILE_FOR_EVENT_UPDATE, callback);
    }
}

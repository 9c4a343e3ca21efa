package core;

import app.core2.ApiEvent;
import app.core2.Callback;
import common.ApiRequests;

/** Tells its subscribers each time the server sends the list of transactions. */
public class TransactionMonitor extends ApiRequests {

    public void subscribe(Callback callback) {
        listen(ApiEvent.GET_TRANSACTIONS, callback);
    }
}

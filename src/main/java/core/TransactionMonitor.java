package core;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.Callback;

/** Tells its subscribers each time the server notifies a change (transactions to reload among them). */
public class TransactionMonitor {

    public void subscribe(Callback callback) {
        // Each call adds one more subscriber to the app-wide event bus.
        FeidApplication.getInstance().getEventBus().subscribe(callback);
    }
}

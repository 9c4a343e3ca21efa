package core;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.Callback;

/** Listeners told, with fresh user info, of each update the server notifies while a QR code is shown. */
public class ListenerRegistry {

    public void register(Callback callback) {
        FeidApplication.getInstance().getStatusService().register(callback);
    }

    public void unregister(Callback callback) {
        FeidApplication.getInstance().getStatusService().unregister(callback);
    }
}

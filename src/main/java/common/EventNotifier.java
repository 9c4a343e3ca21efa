package common;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.Callback;

/** Tells its subscribers when the server sends the new device's token parameters. */
public class EventNotifier {

    public void subscribe(Callback callback) {
        FeidApplication.getInstance().getDeviceService().listenForTokenParams(callback);
    }

    public void unsubscribe(Callback callback) {
        FeidApplication.getInstance().getDeviceService().stopListeningForTokenParams(callback);
    }
}

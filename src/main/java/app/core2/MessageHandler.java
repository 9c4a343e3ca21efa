/*
 * A Handler bound to a given looper, with an optional Callback. dispatchMessage is final and only
 * forwards to Handler, so subclasses cannot override dispatching.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {


    public MessageHandler(Looper looper) {
        super(looper);
    }

    public MessageHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }

}

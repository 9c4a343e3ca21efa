/*
 * Status-event callback that QrCodeActivity registers on every resume. It maps the event name to
 * an ApiEvent and, for one event, starts the activity's Plus upgrade check; failures are ignored.
 */
package com.ralvivia.frejaeid.activities.registration.plus;

import app.core2.ApiEvent;
import app.core2.Callback;
import app.core2.MobileErrorCode;

public class QrCodeStatusListener implements Callback {

    public final QrCodeActivity activity;

    public QrCodeStatusListener(QrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String id) {
        ApiEvent event = ApiEvent.fromEventName(id);

        // The event is matched by its position in ApiEvent
        if (event.ordinal() == 7) {
            QrCodeActivity.startUpgradeCheck(activity);
        }
    }

    @Override
    public void onFailure(MobileErrorCode error) {
        // nop
    }
}

/*
 * Action callback for NFC error popups; the integer chosen by NfcInfoActivity picks the behaviour.
 * Action 0 dismisses the reader dialog and replays the instruction video. Action 1 reopens the
 * dialog and restarts setup through NfcSetupLambda.
 */
package com.ralvivia.frejaeid.activities.registration.extended.nfc;

import app.core2.InfoPopup;
import app.core2.SafeRunner;

public final class NfcPopupListener implements InfoPopup.ActionCallback {
    /**
     * Only 0 and 1 are handled; any other value throws a NullPointerException through throw null.
     */
    public final int actionType;
    /**
     * Held as Object but cast to NfcInfoActivity on every action, so any other type throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onAction() {
        int action = actionType;
        if (action == 0) {
            NfcInfoActivity.getFragment((NfcInfoActivity) target).dismissDialog();
            NfcInfoActivity.getVideoView((NfcInfoActivity) target);
        } else if (action == 1) {
            NfcInfoActivity.getFragment((NfcInfoActivity) target).showDialog();
            new SafeRunner(new NfcSetupLambda((NfcInfoActivity) target));
        } else {
            throw null;
        }
    }

    public NfcPopupListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }
}

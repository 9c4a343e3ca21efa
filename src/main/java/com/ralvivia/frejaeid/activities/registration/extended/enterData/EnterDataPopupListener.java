/*
 * Confirm callback for the popup shown when the age check fails; pressing it calls
 * openTransactions on the activity that built it.
 */
package com.ralvivia.frejaeid.activities.registration.extended.enterData;

import app.core2.InfoPopup;

public final class EnterDataPopupListener implements InfoPopup.ActionCallback {
    public final EnterDataBaseActivity activity;

    @Override
    public final void onAction() {
        activity.openTransactions();
    }

    public EnterDataPopupListener(EnterDataBaseActivity activity) {
        this.activity = activity;
    }
}

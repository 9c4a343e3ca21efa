/*
 * Action for the read-success popup's positive button: it passes the passport data and document
 * info held by its ReadSuccessRunnable to onNfcReadSuccess on the listener's activity.
 */
package com.ralvivia.frejaeid.activities.registration.extended.nfc;

import app.core2.InfoPopup;

public final class ReadSuccessPopupCallback implements InfoPopup.ActionCallback {

	public final ReadSuccessRunnable runnable;

	public ReadSuccessPopupCallback(ReadSuccessRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onAction() {
		NfcInfoActivity.onNfcReadSuccess(runnable.listener.activity, runnable.passportData, runnable.readResult);
	}
}

/*
 * OK action for the popup that offers trying another document. It logs the OK-click event, opens
 * ChooseDocumentActivity and finishes this activity.
 */
package com.ralvivia.frejaeid.activities.registration.extended.nfc;

import android.content.Intent;

import com.ralvivia.frejaeid.activities.registration.extended.ChooseDocumentActivity;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AnalyticsEvent;
import app.core2.InfoPopup;

public final class TryOtherDocumentOkListener implements InfoPopup.ActionCallback {

	public final NfcInfoActivity activity;

	public TryOtherDocumentOkListener(NfcInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		FeidApplication app = FeidApplication.getInstance();
		app.getAnalytics().logEvent(AnalyticsEvent.NFC_INFO_TRY_WITH_OTHER_DOCUMENT_POPUP_ON_OK_CLICK);

		Intent chooseDocumentIntent = new Intent(activity, ChooseDocumentActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, if ChooseDocumentActivity is already in the task, the
		// activities above it are cleared instead of a new copy being stacked on top.
		chooseDocumentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(chooseDocumentIntent);
		activity.finish();
	}
}

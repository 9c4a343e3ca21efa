/*
 * Cancel listener for the popup that offers trying another document. It logs the cancel-click
 * analytics event and calls the activity's getVideoView. Unlike the OK listener, it neither starts
 * a screen nor finishes the activity.
 */
package com.ralvivia.frejaeid.activities.registration.extended.nfc;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AnalyticsEvent;
import app.core2.InfoPopup;

public final class TryOtherDocumentCancelListener implements InfoPopup.CancelListener {

	public final NfcInfoActivity activity;

	public TryOtherDocumentCancelListener(NfcInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		FeidApplication app = FeidApplication.getInstance();
		app.getAnalytics().logEvent(AnalyticsEvent.NFC_INFO_TRY_WITH_OTHER_DOCUMENT_POPUP_ON_CANCEL_CLICK);
		NfcInfoActivity.getVideoView(activity);
	}
}

/*
 * Reuses the confirmation screen for an ID protection notice instead of a signature. Approve skips
 * PIN and biometrics entirely: it logs an event and shows a success popup whose button closes the
 * screen and whose link opens the default URL first. Decline logs an event and shows a warning
 * whose button opens the URL from the externalLink_hjalp string and then closes the screen.
 * submitInput does nothing, so a PIN typed on the keyboard is never sent.
 */
package com.ralvivia.frejaeid.activities.transactions.confirmTransaction;

import android.widget.TextView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.InfoPopup;
import app.core2.KeyPair2;
import app.core2.PopupType;

public class IdProtectionConfirmTransactionActivity extends ConfirmTransactionActivity {

	@Override
	public int getDeclineButtonText() {
		return R.string.idProtectionTransaction_btn_cancel;
	}
	
	@Override
	public int getApproveButtonText() {
		return R.string.idProtectionTransaction_btn_ok;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_id_protection;
	}
	
	@Override
	public void onDeclineClicked() {
		FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.TRANSACTIONS_ID_PROTECTION_DECLINED);
		InfoPopup.Builder infoPopupBuilder = new InfoPopup.Builder(PopupType.WARNING);
		infoPopupBuilder.setTitle(R.string.idProtectionTransaction_popup_decline_title);
		infoPopupBuilder.setDescription(R.string.idProtectionTransaction_popup_decline_description);
		infoPopupBuilder.setButtonText(R.string.idProtectionTransaction_popup_decline_ok_button);
		infoPopupBuilder.setButtonAction(() -> {
			this.openUrl(getString(R.string.externalLink_hjalp));
			this.finish();
		});
		infoPopupBuilder.setLinkText(R.string.idProtectionTransaction_popup_decline_link);
		showPopup(infoPopupBuilder.build());
	}
	
	@Override
	public void authenticateWithBiometrics() {
		FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.TRANSACTIONS_ID_PROTECTION_CONFIRMED);
		InfoPopup.Builder infoPopupBuilder = new InfoPopup.Builder(PopupType.SUCCESS);
		infoPopupBuilder.setTitle(R.string.idProtectionTransaction_popup_approve_title);
		infoPopupBuilder.setDescription(R.string.idProtectionTransaction_popup_approve_description);
		infoPopupBuilder.setButtonText(R.string.btn_ok);
		infoPopupBuilder.setButtonAction(() -> {
			this.finish();
		});
		infoPopupBuilder.setLinkText(R.string.btn_myPages);
		infoPopupBuilder.setLinkAction(() -> {
			this.openDefaultUrl();
			this.finish();
		});
		showPopup(infoPopupBuilder.build());
	}

	@Override
	public void submitInput(KeyPair2 pendingInput) {
	}

	/**
	 * The empty override keeps the base scroll behaviour even when the level is insufficient, so
	 * reaching the end can still enable approve.
	 */
	@Override
	public void disableApproveUntilScrolled() {
		// Do nothing
	}

	@Override
	public void bindTitleAndText(TextView transactionTitle, TextView transactionText) {
		// No title is set here; the transaction text is prepended, with a separator, to the text
		// already present in the inflated layout.
		transactionText.setText(transaction.getText() + NativeBridge.lookup(771) + transactionText.getText().toString());
	}

	@Override
	public void logSignScreenOpened() {
		// Logs only the event, without the context and relying party parameters that the parent
		// sends.
		FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.TRANSACTIONS_ID_PROTECTION_OPENED);
	}
}

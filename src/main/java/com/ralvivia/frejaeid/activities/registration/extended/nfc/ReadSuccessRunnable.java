/*
 * Shows an info popup with the read-success title and description and a continue button, using
 * results carried from a successful NFC read. The passport data and document info reach the
 * activity only when that button is pressed, through ReadSuccessPopupCallback.
 */
package com.ralvivia.frejaeid.activities.registration.extended.nfc;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.InfoPopup;
import core.DocumentInfo;
import core.PassportData;
import app.core2.PopupType;

public final class ReadSuccessRunnable implements Runnable {

	public final NfcReadListener listener;
	public final PassportData passportData;
	public final DocumentInfo readResult;

	public ReadSuccessRunnable(
			NfcReadListener listener,
			PassportData passportData,
			DocumentInfo readResult) {
		this.listener = listener;
		this.passportData = passportData;
		this.readResult = readResult;
	}

	@Override
	public void run() {
		BaseActivity activity = listener.activity;
		InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
		builder.setTitle(listener.activity.getString(R.string.nfc_popup_readingSuccess_title));
		builder.setDescription(listener.activity.getString(R.string.nfc_popup_readingSuccess_description));
		builder.setPositiveButton(R.string.btn_continue);
		// Passing this gives the callback access to the stored read results.
		builder.setPositiveListener(new ReadSuccessPopupCallback(this));
		activity.showPopup(builder.build());
	}
}

/*
 * Runnable that, when run, reports a failed NFC read to the given NfcInfoActivity with the
 * NFC_READ_TIMEOUT error code.
 */
package com.ralvivia.frejaeid.activities.registration.extended.nfc;

import app.core2.ErrorCode;

public final class NfcTimeoutRunnable implements Runnable {

	public final NfcInfoActivity activity;

	public NfcTimeoutRunnable(NfcInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		NfcInfoActivity.onNfcReadFailed(activity, ErrorCode.NFC_READ_TIMEOUT);
	}
}

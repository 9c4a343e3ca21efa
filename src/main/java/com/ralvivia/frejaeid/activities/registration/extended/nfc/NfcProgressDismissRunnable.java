/*
 * Runnable that, when run, fetches the activity's current NfcReader fragment through getFragment
 * and dismisses it.
 */
package com.ralvivia.frejaeid.activities.registration.extended.nfc;

public final class NfcProgressDismissRunnable implements Runnable {

	public final NfcInfoActivity activity;

	public NfcProgressDismissRunnable(NfcInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		NfcInfoActivity.getFragment(activity).dismiss();
	}
}

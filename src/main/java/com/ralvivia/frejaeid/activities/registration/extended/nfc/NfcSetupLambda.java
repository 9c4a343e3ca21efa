/*
 * Kotlin no-argument callback that, when invoked, looks up the activity's current NfcReader
 * fragment and starts NFC reading on it through startNfcReading, returning Unit.
 */
package com.ralvivia.frejaeid.activities.registration.extended.nfc;

import app.core2.NfcReader;
import kotlin.jvm.functions.Function0;
import app.core2.RankedItem;
import kotlin.Unit;

public final class NfcSetupLambda extends RankedItem implements Function0<Unit> {

	public final NfcInfoActivity activity;

	public NfcSetupLambda(NfcInfoActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Unit invoke() {

		NfcReader nfcReader = NfcInfoActivity.getFragment(activity);
		NfcInfoActivity.startNfcReading(activity, nfcReader);

		return Unit.INSTANCE;
	}

}

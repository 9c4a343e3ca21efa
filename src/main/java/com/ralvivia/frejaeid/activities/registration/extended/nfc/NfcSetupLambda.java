package com.ralvivia.frejaeid.activities.registration.extended.nfc;

import app.core2.NfcReader;
import core.NoArgFunction;
import app.core2.RankedItem;
import core.UnitValue;

/**
 * Deferred start of an NFC read, ranked 0. It always returns the unit value.
 */
public final class NfcSetupLambda extends RankedItem implements NoArgFunction<UnitValue> {

	public final NfcInfoActivity activity;

	public NfcSetupLambda(NfcInfoActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {

		NfcReader nfcReader = NfcInfoActivity.getFragment(activity);
		NfcInfoActivity.startNfcRead(activity, nfcReader);

		return UnitValue.INSTANCE;
	}

}

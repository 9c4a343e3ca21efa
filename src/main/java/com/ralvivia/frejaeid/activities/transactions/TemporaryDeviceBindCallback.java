/*
 * On successful binding, tells the temporary-device activity to disconnect the device; errors are
 * rethrown as ActivityException for a caller to handle.
 */
package com.ralvivia.frejaeid.activities.transactions;

import app.core2.ActivityException;
import app.core2.Callback;
import app.core2.MobileErrorCode;

public final class TemporaryDeviceBindCallback implements Callback {
	
	public final TemporaryDeviceHomeActivity activity;
	
	public TemporaryDeviceBindCallback(TemporaryDeviceHomeActivity informationActivity) {
		this.activity = informationActivity;
	}
	
	@Override
	public void onSuccess(String returnValue) {
		TemporaryDeviceHomeActivity.disconnectDevice(activity);
	}
	
	@Override
	public void onError(MobileErrorCode errorCode) {
		throw new ActivityException(errorCode);
	}
}

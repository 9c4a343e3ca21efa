/*
 * Callback for a request made from the QR code screen. A success whose event name maps to
 * GET_NEW_DEVICE_TOKEN_PARAMS starts the add-device flow on the device service, using a new
 * RegistrationCallback bound to the activity.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import app.core.NativeBridge;
import app.core2.ApiEvent;
import common.Callback;
import app.core2.Checks;
import app.core2.MobileErrorCode;

public final class NewDeviceQrCodeListener
  implements Callback {
  public final NewDeviceQrCodeActivity activity;

  public NewDeviceQrCodeListener(NewDeviceQrCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(MobileErrorCode errorCode) {
    Checks.checkParameterIsNotNull(errorCode, NativeBridge.getString(31622));
    NewDeviceQrCodeActivity.getClassTag();
    String message = NativeBridge.getString(31623) + errorCode;
  }

  @Override
  public void onSuccess(String params) {
    Checks.checkParameterIsNotNull(params, NativeBridge.getString(31624));
    // Any other event name leaves the screen as it is.
    if (ApiEvent.fromEventName(params) == ApiEvent.GET_NEW_DEVICE_TOKEN_PARAMS)
      NewDeviceQrCodeActivity.getDeviceService(this.activity).startAddDeviceFlow(this.activity.new RegistrationCallback());
  }
}

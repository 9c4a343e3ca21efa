/*
 * Finishes approving a new device from an existing one once the data to sign has been fetched.
 * onSuccess asks the polling service to approve the device with the signer's cached key, the
 * request key pair and the device key from the activity's transaction. If that approval succeeds,
 * it records an analytics event, adding the relying party id for temporary devices, and shows the
 * choose-PIN popup. A failure at either step shows the activity's error dialog.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;
import app.core2.AnalyticsEvent;
import common.Callback;
import app.core2.Checks;
import app.core2.EventParam;
import app.core2.KeyPair2;
import app.core2.MobileErrorCode;
import common.PollingService;
import app.core2.ScreenName;
import app.core2.TransactionSigner;

public final class OldDeviceApproveListener
  implements Callback
{
  public final OldDeviceConfirmActivity activity;
  /**
   * The key pair passed through from submitInput. It is handed on unchanged to the approval call.
   */
  public final KeyPair2 request;

  @Override
  public void onError(MobileErrorCode errorCode) {
    Checks.checkParameterIsNotNull(errorCode, NativeBridge.getString(31609));
    OldDeviceConfirmActivity.getTag();
    String message = NativeBridge.getString(31610) + errorCode;
    OldDeviceConfirmActivity.showErrorDialog(this.activity, errorCode);
  }

  public OldDeviceApproveListener(OldDeviceConfirmActivity activity, KeyPair2 request) {
    this.activity = activity;
    this.request = request;
  }

  @Override
  public void onSuccess(String response) {
    Checks.checkParameterIsNotNull(response, NativeBridge.getString(31611));
    PollingService pollingService = OldDeviceConfirmActivity.getPollingService(this.activity);
    TransactionSigner transactionSigner = OldDeviceConfirmActivity.getAuthService(this.activity);
    Checks.checkExpressionValueIsNotNull(transactionSigner, NativeBridge.getString(31612));
    // The signer's cached key is read only at this point, after the data-to-sign request has
    // succeeded.
    pollingService.approveDevice(transactionSigner.getCachedKey(), this.request, OldDeviceConfirmActivity.getTransaction(this.activity).getDeviceKey(), new Callback()
        {
          @Override
          public void onError(MobileErrorCode errorCode) {
            Checks.checkParameterIsNotNull(errorCode, NativeBridge.getString(31633));
            OldDeviceConfirmActivity.getTag();
            String message = NativeBridge.getString(31634) + errorCode;
            OldDeviceConfirmActivity.showErrorDialog(OldDeviceApproveListener.this.activity, errorCode);
          }

          @Override
          public void onSuccess(String response2)
          {
            Checks.checkParameterIsNotNull(response2, NativeBridge.getString(31635));
            // The flag was set in onCreate from the transaction type. Temporary and private
            // approvals are therefore tracked as separate analytics events.
            boolean temporaryDevice = OldDeviceConfirmActivity.isTemporaryDevice(OldDeviceApproveListener.this.activity);
            String message = NativeBridge.getString(31636);
            if (temporaryDevice) {
              FeidApplication application = FeidApplication.getInstance();
              Checks.checkExpressionValueIsNotNull(application, message);
              application.getAnalyticsTracker().track(AnalyticsEvent.ADD_TEMPORARY_DEVICE_APPROVE, new EventParam<>(ScreenName.RELYING_PARTY_ID, OldDeviceConfirmActivity.getRequest(OldDeviceApproveListener.this.activity).getRelyingPartyId()));
            } else {
              FeidApplication application = FeidApplication.getInstance();
              Checks.checkExpressionValueIsNotNull(application, message);
              application.getAnalyticsTracker().track(AnalyticsEvent.ADD_PRIVATE_DEVICE_APPROVE);
            }
            // Shown on both branches once approval succeeds. The popup has no action buttons.
            OldDeviceConfirmActivity.showChoosePinDialog(OldDeviceApproveListener.this.activity);
          }
        });
  }
}

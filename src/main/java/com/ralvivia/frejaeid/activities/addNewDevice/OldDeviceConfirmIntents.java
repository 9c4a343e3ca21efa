/*
 * Builds the intents that open the old-device confirm screen from scanned QR text. Each public
 * method parses the text as JSON into a DeviceTransaction. It then fills TransactionDetails with a
 * title, a text that formats the device name into a template, a subtitle and a type, and passes
 * both objects to buildConfirmIntent. That method stores them under the confirm activity's extra
 * keys. The add-new-device path marks the details ADD_NEW_DEVICE. The temporary path adds the
 * chosen device's name and description, ADD_TEMPORARY_DEVICE and the organisational category.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.frejaeid.services.general.JsonCodec;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;
import app.core2.Checks;
import common.DeviceTransaction;
import app.core2.QrScanHandler;
import app.core2.ScreenRoute;
import common.TemporaryDeviceInfo;
import common.TransactionCategory;
import common.TransactionDetails;
import app.core2.TransactionType;

import java.util.Arrays;

public final class OldDeviceConfirmIntents
{
  static { Checks.checkExpressionValueIsNotNull(QrScanHandler.class.getSimpleName(), NativeBridge.getString(31512)); }

  /**
   * Taken from the application singleton in the constructor. It creates intents by screen route.
   */
  private final IntentFactory sessionRepository;

  /**
   * Turns the scanned QR text into a DeviceTransaction.
   */
  private final JsonCodec deviceRepository;

  private final Intent buildConfirmIntent(DeviceTransaction transaction, TransactionDetails transactionDetails) {
    // These extras must use the keys read in OldDeviceConfirmActivity.onCreate, which treats both
    // as required.
    Intent intent = this.sessionRepository.createIntent(ScreenRoute.OLD_DEVICE_CONFIRM_ACTIVITY);
    intent.putExtra(OldDeviceConfirmActivity.getTransactionExtraKey(), transaction);
    intent.putExtra(OldDeviceConfirmActivity.getRequestExtraKey(), transactionDetails);
    Checks.checkExpressionValueIsNotNull(intent, NativeBridge.getString(31514));
    return intent;
  }

  public final Intent createAddNewDeviceIntent(String scannedQrData) {
    Checks.checkParameterIsNotNull(scannedQrData, NativeBridge.getString(31515));
    // The whole scanned string is treated as the JSON form of a DeviceTransaction.
    DeviceTransaction transaction = this.deviceRepository.fromJson(scannedQrData, DeviceTransaction.class);
    Checks.checkExpressionValueIsNotNull(transaction, NativeBridge.getString(31516));

    TransactionDetails transactionDetails = new TransactionDetails();
    transactionDetails.setTitle(MediaSessionCompat.getString(R.string.oldDeviceConfirm_transaction_label_title));
    // Both paths use this description template, and only the device name from the payload changes
    // the result.
    String text = String.format(MediaSessionCompat.getString(R.string.oldDeviceConfirm_transaction_label_description_android), Arrays.copyOf(new Object[] { transaction.getDeviceName() }, 1));
    Checks.checkExpressionValueIsNotNull(text, NativeBridge.getString(31517));
    transactionDetails.setText(text);
    transactionDetails.setSubtitle(NativeBridge.getString(31518));
    transactionDetails.setType(TransactionType.ADD_NEW_DEVICE);
    Intent intent = buildConfirmIntent(transaction, transactionDetails);
    return intent;
  }

  public final Intent createTemporaryDeviceIntent(String scannedQrData, TemporaryDeviceInfo request) {
    Checks.checkParameterIsNotNull(scannedQrData, NativeBridge.getString(31519));
    Checks.checkParameterIsNotNull(request, NativeBridge.getString(31520));
    DeviceTransaction transaction = this.deviceRepository.fromJson(scannedQrData, DeviceTransaction.class);
    Checks.checkExpressionValueIsNotNull(transaction, NativeBridge.getString(31521));

    TransactionDetails transactionDetails = new TransactionDetails();
    transactionDetails.setTitle(MediaSessionCompat.getString(R.string.temporaryDeviceConfirm_transaction_label_title));
    String text = String.format(MediaSessionCompat.getString(R.string.oldDeviceConfirm_transaction_label_description_android), Arrays.copyOf(new Object[] { transaction.getDeviceName() }, 1));
    Checks.checkExpressionValueIsNotNull(text, NativeBridge.getString(31522));
    transactionDetails.setText(text);
    // Subtitle and description come from the chosen temporary device, not from the scanned
    // payload.
    transactionDetails.setSubtitle(request.getName());
    transactionDetails.setDescription(request.getDescription());
    transactionDetails.setType(TransactionType.ADD_TEMPORARY_DEVICE);
    // Only the temporary path sets a category.
    transactionDetails.setCategory(TransactionCategory.ORGANISATIONAL);
    Intent intent = buildConfirmIntent(transaction, transactionDetails);
    return intent;
  }

  public OldDeviceConfirmIntents() {
    String message = NativeBridge.getString(31513);
    FeidApplication feidApplication2 = FeidApplication.getInstance();
    Checks.checkExpressionValueIsNotNull(feidApplication2, message);
    this.sessionRepository = feidApplication2.getIntentFactory();
    FeidApplication feidApplication = FeidApplication.getInstance();
    Checks.checkExpressionValueIsNotNull(feidApplication, message);
    this.deviceRepository = feidApplication.getJsonCodec();
  }
}

/*
 * Confirm screen on an existing device for adding another device, either a private one or a
 * temporary one. onCreate reads the device transaction and the transaction details from the intent
 * extras, sets the temporary flag from the detail type, and fills the title, text and header
 * views. On approval, submitInput may first fetch a signing key and sign with it. Then
 * approveTransaction asks the signer for the data to sign, on either the temporary or the
 * new-device path, and hands the result to a callback object. Static accessors give those
 * callbacks and the intent builder access to private state and to the two extra keys.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.transactions.AbstractConfirmActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.transactions.BasicTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.TransactionInfo;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;
import common.Callback;
import app.core2.Checks;
import app.core2.ConfigManager;
import common.DeviceTransaction;
import app.core2.ErrorDialog;
import app.core2.Identity;
import app.core2.InfoPopup;
import app.core2.KeyPair2;
import app.core2.MobileErrorCode;
import common.PollingService;
import app.core2.PopupType;
import common.TransactionDetails;
import app.core2.TransactionSigner;
import app.core2.TransactionType;
import app.core2.ViewIds;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public final class OldDeviceConfirmActivity
  extends AbstractConfirmActivity
{
  public static final OldDeviceConfirmActivity NO_ACTIVITY = null;

  private static final String TAG2;

  private static final String TRANSACTION_EXTRA;

  private static final String REQUEST_EXTRA;

  /**
   * Both services are taken from the application singleton in the constructor, so that instance
   * must exist before this activity is created.
   */
  private final TransactionSigner authService2;

  private final PollingService pollingService;

  /**
   * Set in onCreate from the extras. The static getters throw through throwUninitializedProperty
   * if they read it before that.
   */
  private DeviceTransaction transaction;

  private TransactionDetails transactionDetails;

  /**
   * True only when the detail type is ADD_TEMPORARY_DEVICE. It selects the signing path, the
   * analytics event and the success text.
   */
  private boolean temporaryDevice;

  /**
   * Created lazily and filled by findViewCached, mapping a view id to the view found for it.
   */
  private HashMap viewCache;

  static {
    String simpleName = OldDeviceConfirmActivity.class.getSimpleName();
    Checks.checkExpressionValueIsNotNull(simpleName, NativeBridge.getString(2164));
    TAG2 = simpleName;
    // The two keys have different prefixes: the transaction key uses the simple class name, and
    // the request key uses the fully qualified one. Senders should use the getters rather than
    // rebuild these strings.
    TRANSACTION_EXTRA = OldDeviceConfirmActivity.class.getSimpleName() + NativeBridge.getString(2165);
    REQUEST_EXTRA = OldDeviceConfirmActivity.class.getName() + NativeBridge.getString(2166);
  }

  // Error codes with ordinal 10 and 11 get an extra action on the error dialog
  public static final void showErrorDialog(OldDeviceConfirmActivity activity, MobileErrorCode errorCode) {
    int ordinal = errorCode.ordinal();
    // The ordinal depends on the declaration order of MobileErrorCode. Reordering its constants
    // changes which codes get the GoToProfileAction.
    activity.showPopup(ordinal != 10 && ordinal != 11 ? new ErrorDialog(activity, errorCode, null, null)
        : new ErrorDialog(activity, errorCode, new GoToProfileAction(activity), null));
  }

  public static final void showChoosePinDialog(OldDeviceConfirmActivity activity) {
    InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
    builder.setTitle(R.string.oldDeviceConfirm_popup_choosePin_title);
    builder.setDescription(R.string.oldDeviceConfirm_popup_choosePin_description);
    builder.hideActions();
    activity.showPopup(builder.build());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Both extras are required. A missing one aborts creation with a NullPointerException before
    // any view is touched.
    Serializable serializableExtra5 = getIntent().getSerializableExtra(getTransactionExtraKey());
    if (serializableExtra5 == null) {
      throw new NullPointerException(NativeBridge.getString(2184));
    }
    this.transaction = (DeviceTransaction)serializableExtra5;
    Serializable serializableExtra3 = getIntent().getSerializableExtra(getRequestExtraKey());
    if (serializableExtra3 == null) {
      throw new NullPointerException(NativeBridge.getString(2183));
    }
    this.transactionDetails = (TransactionDetails)serializableExtra3;

    String propertyName = NativeBridge.getString(2179);
    TransactionDetails transactionDetails = this.transactionDetails;
    if (transactionDetails == null) {
      Checks.throwUninitializedProperty(propertyName);
      throw null;
    }
    // Any other type, including ADD_NEW_DEVICE, leaves the flag false.
    if (transactionDetails.getType() == TransactionType.ADD_TEMPORARY_DEVICE) {
      this.temporaryDevice = true;
    }

    TextView textView2 = (TextView)findViewCached(ViewIds.transaction_label_transactionTitle);
    Checks.checkExpressionValueIsNotNull(textView2, NativeBridge.getString(2180));
    TransactionDetails transactionDetails2 = this.transactionDetails;
    if (transactionDetails2 == null) {
      Checks.throwUninitializedProperty(propertyName);
      throw null;
    }
    textView2.setText(transactionDetails2.getTitle());

    TextView textView = (TextView)findViewCached(ViewIds.transaction_label_transactionText);
    Checks.checkExpressionValueIsNotNull(textView, NativeBridge.getString(2181));
    TransactionDetails transactionDetails31 = this.transactionDetails;
    if (transactionDetails31 == null) {
      Checks.throwUninitializedProperty(propertyName);
      throw null;
    }
    textView.setText(transactionDetails31.getText());

    TransactionDetails transactionDetails3 = this.transactionDetails;
    if (transactionDetails3 == null) {
      Checks.throwUninitializedProperty(propertyName);
      throw null;
    }
    // The header shows a BasicTransactionView built from the same details, added into the header
    // RelativeLayout.
    TransactionInfo.BasicTransaction model = new TransactionInfo.BasicTransaction(this, transactionDetails3);
    BasicTransactionView customView = new BasicTransactionView(this, model);
    ((RelativeLayout)findViewCached(ViewIds.transaction_item_header)).addView(customView);

    TextView transactionTypeLabel = (TextView)findViewCached(ViewIds.transaction_label_transactionType);
    Checks.checkExpressionValueIsNotNull(transactionTypeLabel, NativeBridge.getString(2182));
    // 8 is View.GONE, so the type label takes up no space.
    transactionTypeLabel.setVisibility(8);
  }

  /**
   * The same check message serves both singleton lookups.
   */
  public OldDeviceConfirmActivity() {
    String message = NativeBridge.getString(2167);
    FeidApplication feidApplication2 = FeidApplication.getInstance();
    Checks.checkExpressionValueIsNotNull(feidApplication2, message);
    this.authService2 = feidApplication2.getTransactionSigner();
    FeidApplication feidApplication = FeidApplication.getInstance();
    Checks.checkExpressionValueIsNotNull(feidApplication, message);
    this.pollingService = feidApplication.getPollingService();
  }

  /**
   * These static methods let the anonymous callback and the listeners in this package reach
   * private members and the private approveTransaction.
   */
  public static final void approveTransaction(OldDeviceConfirmActivity activity, KeyPair2 request) {
    activity.approveTransaction(request);
  }

  public static final String getTransactionExtraKey() {
    return TRANSACTION_EXTRA;
  }

  public static final String getRequestExtraKey() {
    return REQUEST_EXTRA;
  }

  public static final String getTag() {
    return TAG2;
  }

  /**
   * Throws through throwUninitializedProperty when called before onCreate has set the field.
   * getRequest behaves the same way for the details.
   */
  public static final DeviceTransaction getTransaction(OldDeviceConfirmActivity activity) {
    DeviceTransaction deviceTransaction = activity.transaction;
    if (deviceTransaction == null) {
      Checks.throwUninitializedProperty(NativeBridge.getString(2168));
      throw null;
    }
    return deviceTransaction;
  }

  public static final TransactionDetails getRequest(OldDeviceConfirmActivity activity) {
    TransactionDetails transactionDetails = activity.transactionDetails;
    if (transactionDetails == null) {
      Checks.throwUninitializedProperty(NativeBridge.getString(2169));
      throw null;
    }
    return transactionDetails;
  }

  public static final TransactionSigner getAuthService(OldDeviceConfirmActivity activity) {
    return activity.authService2;
  }

  public static final PollingService getPollingService(OldDeviceConfirmActivity activity) {
    return activity.pollingService;
  }

  public static final boolean isTemporaryDevice(OldDeviceConfirmActivity activity) {
    return activity.temporaryDevice;
  }

  /**
   * Used by the success popup's positive listener to finish only this activity.
   */
  public static final void closeTransaction(OldDeviceConfirmActivity activity) {
    activity.finish();
  }

  @Override
  public int getLayoutResId() { return R.layout.activity_confirm_transaction; }

  @Override
  public String getCancelLabel() {
    String string = getString(R.string.oldDeviceConfirm_fingerprint_skip_dialog_button_android);
    Checks.checkExpressionValueIsNotNull(string, NativeBridge.getString(2171));
    return string;
  }

  @Override
  public String getBiometricPromptTitle() {
    String string = getString(R.string.oldDeviceConfirm_fingerprint_dialog_title_android);
    Checks.checkExpressionValueIsNotNull(string, NativeBridge.getString(2172));
    Object[] arrayOfObject = new Object[1];
    DeviceTransaction deviceTransaction = this.transaction;
    if (deviceTransaction == null) {
      Checks.throwUninitializedProperty(NativeBridge.getString(2174));
      throw null;
    }
    arrayOfObject[0] = deviceTransaction.getDeviceName();
    // The template gets the device name as its single format argument, so it should hold exactly
    // one placeholder.
    String str2 = String.format(string, Arrays.copyOf(arrayOfObject, 1));
    Checks.checkExpressionValueIsNotNull(str2, NativeBridge.getString(2173));
    return str2;
  }

  @Override
  public int getDeclineButtonText() {
    return R.string.confirmTransaction_button_cancel;
  }

  @Override
  public int getApproveButtonText() {
    return R.string.confirmTransaction_button_approve;
  }

  @Override
  public void onDeclineClicked() {
    InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
    builder.setTitle(R.string.confirmTransaction_popup_decline_title);
    builder.setDescription(R.string.confirmTransaction_popup_decline_content);
    builder.hideActions();
    // Closing the decline popup finishes the activity, and nothing is sent on this path.
    builder.setDismissListener(this::finish);
    InfoPopup infoPopup = builder.build();
    showPopup(infoPopup);
  }

  private final void approveTransaction(KeyPair2 request) {
    String propertyName = NativeBridge.getString(2170);
    // The temporary path requests data to sign with the detail text and the relying party id, and
    // replies to OldDeviceConfirmHandler. The private path sends only the text and replies to
    // OldDeviceApproveListener, which performs the polling approval.
    if (this.temporaryDevice) {
      TransactionSigner transactionSigner = this.authService2;
      TransactionDetails transactionDetails = this.transactionDetails;
      if (transactionDetails == null) {
        Checks.throwUninitializedProperty(propertyName);
        throw null;
      }
      String text = transactionDetails.getText();
      TransactionDetails transactionDetails2 = this.transactionDetails;
      if (transactionDetails2 == null) {
        Checks.throwUninitializedProperty(propertyName);
        throw null;
      }
      transactionSigner.requestDataToSignForTemporaryDevice(text, transactionDetails2.getRelyingPartyId(), new OldDeviceConfirmHandler(this, request));
    } else {
      TransactionSigner transactionSigner = this.authService2;
      TransactionDetails transactionDetails = this.transactionDetails;
      if (transactionDetails == null) {
        Checks.throwUninitializedProperty(propertyName);
        throw null;
      }
      transactionSigner.requestDataToSignForNewDevice(transactionDetails.getText(), new OldDeviceApproveListener(this, request));
    }
  }

  @Override
  public void submitInput(KeyPair2 request) {
    Checks.checkParameterIsNotNull(request, NativeBridge.getString(2175));
    ConfigManager configManager = this.userSession;
    Checks.checkExpressionValueIsNotNull(configManager, NativeBridge.getString(2176));
    Identity identity = configManager.getTokenConfig();
    Checks.checkExpressionValueIsNotNull(identity, NativeBridge.getString(2177));
    // The dialog is dismissed before either request is made, on both branches.
    dismissDialog();
    // Only an auth method that exactly equals this one string takes the signing-key path. Every
    // other value goes straight to approval.
    if (Checks.areEqual(identity.getAuthMethod(), NativeBridge.getString(2178))) {
      this.authService2.requestSigningKey(request, new Callback() {
        @Override
        public void onError(MobileErrorCode errorCode) {
          Checks.checkParameterIsNotNull(errorCode, NativeBridge.getString(14589));
          OldDeviceConfirmActivity.getTag();
          String message = NativeBridge.getString(14590) + errorCode;
          OldDeviceConfirmActivity.showErrorDialog(OldDeviceConfirmActivity.this, errorCode);
        }

        @Override
        public void onSuccess(String response) {
          Checks.checkParameterIsNotNull(response, NativeBridge.getString(14591));
          // signWithPrivateKey receives the fetched response and the request. The shared approval
          // step runs only after it returns.
          OldDeviceConfirmActivity.getAuthService(OldDeviceConfirmActivity.this).signWithPrivateKey(response, request);
          OldDeviceConfirmActivity.approveTransaction(OldDeviceConfirmActivity.this, request);
        }
      });
    } else {
      approveTransaction(request);
    }
  }

  /**
   * Looks up each id only on a cache miss, and later calls return the stored view. A null result
   * is stored too, but get returns null for it, so that lookup is repeated on the next call.
   */
  public View findViewCached(int resId) {
    if (this.viewCache == null) this.viewCache = new HashMap();

    HashMap hashMap1 = this.viewCache;
    View view2 = (View)hashMap1.get(Integer.valueOf(resId));

    if (view2 == null) {
      view2 = findViewById(resId);
      HashMap hashMap = this.viewCache;
      hashMap.put(Integer.valueOf(resId), view2);
    }
    return view2;
  }

  @Override
  public void showReconnectDialog() {
    // Temporary devices get their own title and a fixed description. Private devices get the
    // device name formatted into the shared template.
    int titleStringId = this.temporaryDevice ? R.string.oldDevice_temporaryDeviceAdded_success_title : R.string.oldDeviceConfirm_popup_deviceAddedSuccess_title;

    String descriptionTemplate = MediaSessionCompat.getString(R.string.oldDeviceConfirm_popup_deviceAddedSuccess_description_android);
    String description;
    if (this.temporaryDevice) {
      description = MediaSessionCompat.getString(R.string.oldDevice_temporaryDeviceAdded_success_description);
    } else {
      Object[] arrayOfObject = new Object[1];
      DeviceTransaction deviceTransaction = this.transaction;
      if (deviceTransaction == null) {
        Checks.throwUninitializedProperty(NativeBridge.getString(2186));
        throw null;
      }
      arrayOfObject[0] = deviceTransaction.getDeviceName();
      String str3 = String.format(descriptionTemplate, Arrays.copyOf(arrayOfObject, 1));
      Checks.checkExpressionValueIsNotNull(str3, NativeBridge.getString(2185));
      description = str3;
    }

    InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.SUCCESS);
    builder.setTitle(titleStringId);
    builder.setMessage(description);
    // The only button is close-application. The positive listener finishes just this activity,
    // while cancelling calls finishAffinity, which also finishes the activities below this one in
    // the task that share its affinity.
    builder.setNegativeButton(R.string.btn_closeApplication);
    builder.setCancelable(false);
    builder.setCanceledOnTouchOutside(true);
    builder.setPositiveListener(() -> OldDeviceConfirmActivity.closeTransaction(this));
    builder.setCancelListener(this::finishAffinity);
    InfoPopup infoPopup = builder.build();
    showPopup(infoPopup);
  }

  @Override
  public ToolbarDropdownFragment createToolbar() {
    ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
    builder.setCloseOnBack();
    ToolbarDropdownFragment toolbarDropdownFragment = builder.build();
    // The built toolbar is also stored in the inherited toolbar field before it is returned.
    this.toolbar = toolbarDropdownFragment;
    Checks.checkExpressionValueIsNotNull(toolbarDropdownFragment, NativeBridge.getString(2187));
    return toolbarDropdownFragment;
  }
}

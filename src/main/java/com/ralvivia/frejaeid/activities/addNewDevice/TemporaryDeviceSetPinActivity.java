/*
 * Temporary-device variant of the PIN setup screen. It verifies the PIN through the device service
 * and appends a temporary-device note to the inherited description label. On success it resets the
 * session, marks the stored user profile as a temporary device, records an analytics event, and
 * shows a success popup whose button restarts at the splash screen.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;
import app.core2.AnalyticsEvent;
import app.core2.Callback;
import app.core2.Checks;
import app.core2.InfoPopup;
import app.core2.KeyPair2;
import app.core2.PopupType;
import app.core2.UserProfile;
import app.core2.ViewIds;

import java.util.HashMap;

public final class TemporaryDeviceSetPinActivity
  extends NewDeviceSetPinActivity {
  /**
   * Created lazily and filled by findCachedView, mapping a view id to the view found for it.
   */
  private HashMap viewCache;

  @Override
  public View findCachedView(int resId) {
    if (this.viewCache == null) this.viewCache = new HashMap();

    HashMap hashMap1 = this.viewCache;
    View view2 = (View)hashMap1.get(Integer.valueOf(resId));

    // A null lookup result is stored, but get returns null for it, so the lookup is repeated on
    // the next call.
    if (view2 == null) {
      view2 = findViewById(resId);
      HashMap hashMap = this.viewCache;
      hashMap.put(Integer.valueOf(resId), view2);
    }
    return view2;
  }

  @Override
  public void showAccountCreatedPopup() {
    // The session is reset first. The profile is then reread from the pin store, flagged as a
    // temporary device and saved back, so the flag is kept in the store.
    getSessionManager().reset();
    UserProfile userProfile1 = getPinStore().getUserProfile();
    Checks.checkExpressionValueIsNotNull(userProfile1, NativeBridge.getString(14744));
    userProfile1.setTemporaryDevice(true);
    getPinStore().saveUserProfile(userProfile1);

    FeidApplication feidApplication = FeidApplication.getInstance();
    Checks.checkExpressionValueIsNotNull(feidApplication, NativeBridge.getString(14745));
    feidApplication.getAnalyticsTracker().track(AnalyticsEvent.TEMPORARY_DEVICE_CREATED);

    InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.SUCCESS);

    builder.setTitle(R.string.temporaryDevice_successPopup_title);
    builder.setDescription(R.string.temporaryDevice_successPopup_description);
    // Not cancelable, so the positive button is the way on, and it restarts at the splash screen.
    builder.setCancelable(false);
    builder.setPositiveListener(this::restartAtSplash);
    InfoPopup infoPopup = builder.build();
    showPopup(infoPopup);
  }

  @Override
  public void sendVerifyEvent(KeyPair2 privateKey, Callback callback) {
    Checks.checkParameterIsNotNull(privateKey, NativeBridge.getString(14746));
    Checks.checkParameterIsNotNull(callback, NativeBridge.getString(14747));
    // The device service reports the verification result to the given callback.
    getDeviceService().verifyPin(privateKey, callback);
  }

  @Override
  public void updateLabels() {
    // super runs first so the base description is in place before the note is appended. Calling
    // this method twice would append the note twice.
    super.updateLabels();

    String message = NativeBridge.getString(14748);
    TextView descriptionLabel = (TextView)findCachedView(ViewIds.setPin_label_description);
    Checks.checkExpressionValueIsNotNull(descriptionLabel, message);
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(descriptionLabel.getText().toString());
    stringBuilder.append(NativeBridge.getString(14749));
    stringBuilder.append(MediaSessionCompat.getString(R.string.temporaryDevice_setPin_label_description));
    String str = stringBuilder.toString();
    TextView textView2 = (TextView)findCachedView(ViewIds.setPin_label_description);
    Checks.checkExpressionValueIsNotNull(textView2, message);
    textView2.setText(str);
  }
}

/*
 * Receives the shared control status response for SharedControlInfo2Activity. Success opens the
 * shared control QR code screen. An error with ordinal 25 shows an info popup that offers to open
 * the profile screen or cancel. Any other error is shown in an ErrorDialog.
 */
package com.ralvivia.frejaeid.activities.sharedControl;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import common.Callback;
import app.core2.ErrorDialog;
import app.core2.InfoPopup;
import app.core2.MobileErrorCode;
import app.core2.PopupType;
import app.core2.Checks;
import app.core2.ScreenRoute;

public final class SharedControlInfo2StatusListener implements Callback {

    public final SharedControlInfo2Activity activity;

    public SharedControlInfo2StatusListener(SharedControlInfo2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String p1) {
        // The new screen is started with false here, while the profile route below passes true.
        activity.startNewActivity(ScreenRoute.SHARED_CONTROL_QR_CODE_ACTIVITY, false);
    }

    @Override
    public void onError(final MobileErrorCode p1) {
        String message = NativeBridge.resolve(3595);
        Checks.notNullParameter(p1, message);
        // The error is matched by its position in MobileErrorCode, so reordering that enum would
        // change which error reaches this popup.
        if (p1.ordinal()==25) {
            BaseActivity baseActivity = activity;
            InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
            builder.setTitle(R.string.sharedControl_popup_alreadyHelper_title);

            builder.setDescription(R.string.sharedControl_popup_alreadyHelper_description);
            builder.setPositiveButton(R.string.btn_sharedControl);
            // The popup's positive action opens the profile screen only when the user taps the
            // shared control button.
            builder.setPositiveAction(new InfoPopup.ActionCallback() {
                @Override
                public void onAction() {
                    SharedControlInfo2Activity sharedControlInfo2Activity = activity;
                    ScreenRoute screenRoute = ScreenRoute.PROFILE_ACTIVITY;
                    sharedControlInfo2Activity.startNewActivity(screenRoute, true);
                }
            });

            builder.setNegativeButton(R.string.btn_cancel);
            InfoPopup createdInfoPopup = builder.build();
            baseActivity.showPopup(createdInfoPopup);
        } else {
            // Every error other than ordinal 25 goes to the generic ErrorDialog, which is built
            // from the error code alone.
            BaseActivity baseActivity = activity;
            ErrorDialog errorDialog = new ErrorDialog(baseActivity, p1, null, null);
            baseActivity.showPopup(errorDialog);
        }
    }
}

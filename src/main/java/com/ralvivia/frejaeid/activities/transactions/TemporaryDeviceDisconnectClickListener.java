/*
 * Handles a tap on the disconnect control by asking the user to confirm in a warning popup.
 * Confirming disconnects the device through the home activity. Cancelling only dismisses the
 * dialog. Nothing is disconnected until the user chooses the positive button.
 */
package com.ralvivia.frejaeid.activities.transactions;

import android.view.View;

import app.core2.InfoPopup;
import app.core2.PopupType;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.mobile.frejaeid.R;

public final class TemporaryDeviceDisconnectClickListener implements View.OnClickListener {

    public final TemporaryDeviceHomeActivity activity;

    public TemporaryDeviceDisconnectClickListener(TemporaryDeviceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = activity;
        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.WARNING);
        builder.setTitle(R.string.temporaryDevice_disconnect_title);
        builder.setDescription(R.string.temporaryDevice_disconnect_description);
        builder.setPositiveButton(R.string.temporaryDevice_disconnect_btn);
        // This action runs only when the user confirms. It calls the same static disconnect path
        // that the countdown timer uses when it finishes.
        builder.setPositiveAction(new InfoPopup.ActionCallback() {
            @Override
            public final void onAction() {
                TemporaryDeviceHomeActivity.disconnectDevice(activity);
            }
        });
        // The popup is built as non-cancelable. Its two buttons, defined here, are the exits it
        // offers.
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.btn_cancel);
        builder.setNegativeAction(new InfoPopup.CancelListener() {
            @Override
            public final void onCancel() {
                activity.dismissDialog();
            }
        });
        // The popup is shown through the BaseActivity view of the same activity that the button
        // callbacks act on.
        baseActivity.showPopup(builder.build());
    }
}

/*
 * Asks the user to confirm before the temporary device is disconnected. A click shows a warning
 * popup that can't be cancelled. Its action button calls OrganisationIdActivity.loadIdentity,
 * which sends the disconnect request. Its cancel button only dismisses the dialog, so nothing is
 * sent.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.view.View;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.InfoPopup;
import app.core2.PopupType;

public final class DisconnectClickListener implements View.OnClickListener {
    public final OrganisationIdActivity activity;

    public DisconnectClickListener(OrganisationIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity baseActivity = this.activity;
        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.WARNING);
        builder.setTitle(R.string.temporaryDevice_disconnect_title);
        builder.setMessage(R.string.temporaryDevice_disconnect_description);
        builder.setActionText(R.string.temporaryDevice_disconnect_btn);
        builder.setActionCallback(new InfoPopup.ActionCallback() {
            @Override
            public final void onAction() {
                // The device is not disconnected here. loadIdentity sends the request, and
                // OrganisationIdRequestCallback shows the success popup once the request succeeds.
                OrganisationIdActivity.loadIdentity(activity);
            }
        });
        builder.setCancelable(false);
        builder.setNegativeText(R.string.btn_cancel);
        builder.setCancelListener(new InfoPopup.CancelListener() {
            @Override
            public final void onCancel() {
                activity.dismissDialog();
            }
        });
        baseActivity.showPopup(builder.build());
    }
}

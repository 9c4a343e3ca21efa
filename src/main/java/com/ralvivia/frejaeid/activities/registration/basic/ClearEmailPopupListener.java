/*
 * On popup cancel, puts one decoded string into the register-email activity's email field and
 * stores the same string as the account service's email. The visible field and the stored email
 * then hold the same value.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import android.widget.EditText;

import app.core.NativeBridge;

import app.core2.InfoPopup;

public final class ClearEmailPopupListener implements InfoPopup.CancelListener {
    public final RegisterEmailActivity activity;

    @Override
    public final void onCancel() {
        EditText text = RegisterEmailActivity.accessEmailField(this.activity);
        String s = NativeBridge.decode(24288);
        text.setText(s);
        RegisterEmailActivity.accessAccountService(this.activity).setEmail(s);
    }

    public ClearEmailPopupListener(RegisterEmailActivity activity) {
        this.activity = activity;
    }
}

package com.ralvivia.frejaeid.activities.registration.basic;

import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;

import com.ralvivia.mobile.frejaeid.R;

import app.core2.TextWatcherBase;

import com.ralvivia.frejaeid.customviews.keyboard.PinKeyboardController;

/**
 * Listener for enabling/disabling of the 2nd pin code field when the 1st pin code field changes
 */
public final class PinButtonWatcher extends TextWatcherBase {

    public final SetPinActivity activity;

    public PinButtonWatcher(SetPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PinKeyboardController keyboard = SetPinActivity.getKeyboard(activity);
        keyboard.setOkButtonText(MediaSessionCompat.getString(R.string.btn_ok));
        // The second field is enabled only when the first holds at least the PIN length.
        boolean enabledConfirmPin = editable.length() >= SetPinActivity.getPinLength(activity);
        // The confirm button needs both fields at full length; this watcher checks lengths only,
        // not that the two PINs match.
        boolean enableConButtton = checkConfirmPin() && enabledConfirmPin;
        activity.getConfirmPinField().setEnabled(enabledConfirmPin);
        SetPinActivity.getConfirmButton(activity).setEnabled(enableConButtton);
    }

    /**
     * Check if pin length equal/greater than required pin length
     *
     * @return true/false
     */
    private boolean checkConfirmPin() {
        Editable confirmPin = activity.getConfirmPinField().getText();
        return confirmPin.length() >= SetPinActivity.getPinLength(activity);
    }
}

/*
 * Keeps the confirm button of SetPinActivity in step with the PIN field. After every edit it
 * resets the keyboard's OK label to the btn_ok string and enables the button only once the text
 * reaches the activity's required PIN length.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;

import com.ralvivia.mobile.frejaeid.R;

import app.core2.TextWatcherBase;

import com.ralvivia.frejaeid.customviews.keyboard.PinKeyboardController;

/**
 * Listener for enabling/disabling of the keypad when the pin code field changes
 */
public final class PinTextWatcher extends TextWatcherBase {

    public final SetPinActivity activity;

    public PinTextWatcher(SetPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PinKeyboardController keyboard = SetPinActivity.getKeyboard(activity);
        keyboard.setOkButtonText(MediaSessionCompat.getString(R.string.btn_ok));
        // The >= test lets any longer text count as well; with a required length of 4, three
        // digits disable the button and four or five enable it.
        boolean enable = editable.length() >= SetPinActivity.getPinLength(activity);
        SetPinActivity.getConfirmButton(activity).setEnabled(enable);
    }
}

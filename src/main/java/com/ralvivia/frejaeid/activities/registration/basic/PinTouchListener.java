/*
 * Hides the PIN keyboard of SetPinActivity when a touch gesture on the watched view ends or is
 * cancelled, once a down event has been seen. Down events return false so other handlers still
 * receive them, while move, up and cancel return true and are consumed.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import android.view.MotionEvent;
import android.view.View;

import com.ralvivia.frejaeid.customviews.keyboard.PinKeyboardController;

/**
 * Listener for touch events on the screen. Hides the keyboard when a touch ends.
 */
public final class PinTouchListener implements View.OnTouchListener {
    public final SetPinActivity activity;
    /**
     * Set on the first down event and never reset here, so after one down every later up or cancel
     * may hide the keyboard.
     */
    private boolean touchStarted;

    public PinTouchListener(SetPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_DOWN:
                event.getX();
                event.getY();
                touchStarted = true;
                return false;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The null check comes before isKeyboardShown, so an up or cancel that arrives
                // while no keyboard exists is simply consumed.
                if (touchStarted && SetPinActivity.getKeyboard(activity) != null) {
                    PinKeyboardController keyboard = SetPinActivity.getKeyboard(activity);
                    if (keyboard.isKeyboardShown()) {
                        SetPinActivity.getKeyboard(activity).hideKeyboard();
                    }
                }
                break;
            default:
                return false;
        }
        return true;
    }
}

/*
 * Notified by PinKeyboardController when the keypad view is shown or hidden.
 */
package com.ralvivia.frejaeid.customviews.keyboard;

public interface KeyboardVisibilityListener {
    void onShow();
    void onHide();
}

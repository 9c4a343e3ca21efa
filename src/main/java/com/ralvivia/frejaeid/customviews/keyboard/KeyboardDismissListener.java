/*
 * Called by PinKeyboardController just before it hides the keyboard after OK.
 */
package com.ralvivia.frejaeid.customviews.keyboard;

public interface KeyboardDismissListener {
    void onDismiss();
}

/*
 * Told after each digit or backspace whether the field holds six or more characters.
 */
package com.ralvivia.frejaeid.customviews.keyboard;

public interface PinFilledListener {
    void onPinFilledChanged(boolean complete);
}

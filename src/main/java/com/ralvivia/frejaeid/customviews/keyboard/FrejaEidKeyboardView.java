/*
 * Inflates the PIN keypad layout into this LinearLayout and wires the digit, OK and backspace
 * buttons so each press calls onKey on a single KeyboardView.OnKeyboardActionListener with the
 * button's code and null key codes. Taps on the keyboard container itself go to the public
 * containerClickListener instead. When the device info reports a navigation bar, every wired
 * button gets the taller height from a dimension resource. The OK button's text, colour and
 * enabled state can be changed afterwards through its setters.
 */
package com.ralvivia.frejaeid.customviews.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.DeviceInfo;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.ResourceUtils;

/*
 * This is the Freja eID custom keyboard view.
 * */

public class FrejaEidKeyboardView extends LinearLayout {

    /**
     * Fetched from the application singleton when the view is created, so that instance must
     * already exist before this view is inflated.
     */
    private final DeviceInfo deviceSettings = FeidApplication.getInstance().getDeviceInfo();
    /* Receives the key codes in the same form as a listener set on a KeyboardView */
    private KeyboardView.OnKeyboardActionListener callbackListener;
    private LinearLayout keyboardLayout;
    /**
     * Public and null by default; the container handler checks for null, so leaving it unset
     * simply ignores container taps.
     */
    public View.OnClickListener containerClickListener = null;
    private static final String logTag = FrejaEidKeyboardView.class.getSimpleName();

    /* Forwards the code of the pressed button to the callback listener */
    private View.OnClickListener keyClickListener = view -> {
        // Presses made before setCallbackListener is called are dropped.
        if (callbackListener == null) return;

        try {
            // A view that is not a CustomKeyboardButton raises ClassCastException here, which is
            // caught, so that press is ignored.
            CustomKeyboardButton button = (CustomKeyboardButton) view;
            callbackListener.onKey(button.getCode(), null);
        } catch (ClassCastException ignored) {

        }
    };

    /* Sets up the height and the handler for the number and OK buttons */
    private void setupButtons(View parentView, @IdRes int... buttons) {
        // Each id must resolve to a CustomKeyboardButton under parentView; a missing id gives
        // null, and the setOnClickListener call then throws NullPointerException.
        for (int buttonId : buttons) {
            CustomKeyboardButton v = parentView.findViewById(buttonId);

            if (deviceSettings.hasNavigationBar()) {
                // getDimension returns pixels as a float, and the cast truncates it, so 56.7
                // becomes 56.
                int yCompensatedHeight = (int) getResources().getDimension(R.dimen.keyboard_with_navigation_bar_buttonHeight);
                setButtonHeight(v, yCompensatedHeight);
            }

            v.setOnClickListener(keyClickListener);
        }
    }

    private void setButtonHeight(View whichView, int newHeight) {
        // The cast requires the button's parent to be a LinearLayout; setLayoutParams is called
        // again so the changed height triggers a new layout.
        ViewGroup.LayoutParams lp = whichView.getLayoutParams();
        ((LinearLayout.LayoutParams) lp).height = newHeight;
        whichView.setLayoutParams(lp);
    }

    public String getOkButtonText() {
        CustomKeyboardButton okButton = findViewById(R.id.general_btn_keyboard_ok);
        // Reading the text also makes the OK background transparent as a side effect.
        okButton.setBackgroundResource(android.R.color.transparent);
        return okButton.getText().toString();
    }

    public void setCallbackListener(KeyboardView.OnKeyboardActionListener listener) {
        callbackListener = listener;
    }

    public void setOkButtonEnabled(Boolean whether) {
        CustomKeyboardButton okButton = findViewById(R.id.general_btn_keyboard_ok);
        // When enabled the text uses colorWhiteGray, and when disabled it uses colorIndigoDark.
        okButton.setTextColor(whether ? ResourceUtils.getColor(getContext(), R.color.colorWhiteGray) : ResourceUtils.getColor(getContext(), R.color.colorIndigoDark));
        okButton.setEnabled(whether);
    }

    public void setOkButtonText(String text) {
        CustomKeyboardButton okButton = findViewById(R.id.general_btn_keyboard_ok);
        okButton.setBackgroundResource(android.R.color.transparent);
        okButton.setText(text);
    }

    public FrejaEidKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views become children of this view; every
        // findViewById call below depends on that.
        layoutInflater.inflate(R.layout.frejaeid_keyboard, this, true);

        keyboardLayout = findViewById(R.id.general_keyboard_id);
        // The container only receives taps that no child button consumed.
        keyboardLayout.setOnClickListener(v -> {
            if (containerClickListener != null) {
                containerClickListener.onClick(v);
            }
        });

        setupButtons(keyboardLayout, R.id.general_btn_keyboard_1, R.id.general_btn_keyboard_2,
                R.id.general_btn_keyboard_3);

        setupButtons(keyboardLayout, R.id.general_btn_keyboard_4, R.id.general_btn_keyboard_5,
                R.id.general_btn_keyboard_6);

        setupButtons(keyboardLayout, R.id.general_btn_keyboard_7, R.id.general_btn_keyboard_8,
                R.id.general_btn_keyboard_9);

        // The digit and OK buttons share keyClickListener; the rows of three do not change
        // behaviour.
        setupButtons(keyboardLayout, R.id.general_btn_keyboard_0, R.id.general_btn_keyboard_ok);

        // Backspace gets its own lambda, which does the same as keyClickListener: it forwards the
        // button's code, or ignores views that are not keyboard buttons.
        for (int buttonId : new int[]{R.id.general_btn_keyboard_backspace}) {
            CustomKeyboardButton v = keyboardLayout.findViewById(buttonId);

            if (deviceSettings.hasNavigationBar()) {
                int yCompensatedHeight = (int) getResources().getDimension(R.dimen.keyboard_with_navigation_bar_buttonHeight);
                setButtonHeight(v, yCompensatedHeight);
            }

            // Backspace is wired only through this lambda, never through setupButtons, so its code
            // reaches the listener only from here.
            v.setOnClickListener(view -> {
                if (callbackListener == null) return;

                try {
                    CustomKeyboardButton button = (CustomKeyboardButton) view;
                    callbackListener.onKey(button.getCode(), null);
                } catch (ClassCastException ignored) {

                }
            });
        }

        if (deviceSettings.hasNavigationBar()) {
            int yCompensatedHeight = (int) getResources().getDimension(R.dimen.keyboard_with_navigation_bar_buttonHeight);
            View okButton = keyboardLayout.findViewById(R.id.general_btn_keyboard_ok);
            setButtonHeight(okButton, yCompensatedHeight);
        }
    }
}

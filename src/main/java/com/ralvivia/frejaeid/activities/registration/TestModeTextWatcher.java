/*
 * Turns the address field's text into the full custom address on each edit, stores it in
 * TestModeActivity and shows it after the hint label.
 */
package com.ralvivia.frejaeid.activities.registration;

import android.text.Editable;

import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.StringBuilderFactory;
import app.core2.TextWatcherBase;

public class TestModeTextWatcher extends TextWatcherBase {

    public final TestModeActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
        // The two-digit test uses the raw text, while the stored address uses the trimmed text.
        boolean isTwoDigits = TestModeActivity.isTwoDigitNumber(activity, s.toString());
        String suffix = NativeBridge.decodeString(22809);
        String prefix = NativeBridge.decodeString(22810);
        String address;
        if (isTwoDigits) {
            // Example: the text "07" becomes prefix + "07" + suffix.
            address = StringBuilderFactory.newBuilder(prefix).append(s.toString().trim()).append(suffix).toString();
        } else {
            String text = s.toString();
            // An entry of prefix plus two digits also gets the suffix
            boolean isPrefixedNumber = text.startsWith(prefix) && text.length() == 9
                    && TestModeActivity.isTwoDigitNumber(activity, text.substring(7));
            // Length-9 text that starts with the prefix and ends in two parseable characters is
            // trimmed and gets the suffix. All other text is stored only trimmed.
            address = isPrefixedNumber ? s.toString().trim() + suffix : s.toString().trim();
        }
        TestModeActivity.setCustomAddress(activity, address);

        // The hint is rebuilt from the resource label and the value just stored, so it always
        // shows the latest address.
        TestModeActivity.getAddressHint(activity)
                .setText(activity.getString(R.string.testMode_label_addressHint_android) + TestModeActivity.getCustomAddress(activity));
    }

    public TestModeTextWatcher(final TestModeActivity activity) {
        super();
        this.activity = activity;
    }
}

/*
 * Callback passed with a keyboard report. An invalid response, an error or a cancel each calls
 * SecurityMonitor.handleKeyboard, which returns without effect for a non-null owner and throws
 * NullPointerException only when the owner is null.
 */
package com.ralvivia.frejaeid.general;

import app.core2.MobileErrorCode;
import app.core2.ResponseCallback;
import common.ResponseData;

public class KeyboardListener implements ResponseCallback {
    public final SecurityMonitor owner;

    @Override
    public void onResponse(Object value) {
        ResponseData data = (ResponseData)value;
        data.isValid();
        if (!data.isValid()) {
            SecurityMonitor.handleKeyboard(this.owner);
        }
    }

    @Override
    public void onError(MobileErrorCode code) {
        SecurityMonitor.handleKeyboard(this.owner);
    }

    @Override
    public void onCancel() {
        SecurityMonitor.handleKeyboard(this.owner);
    }

    public KeyboardListener(SecurityMonitor owner) {
        this.owner = owner;
    }
}

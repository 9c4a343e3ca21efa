/*
 * Callback passed with a foreground-override report. An invalid response, an error or a cancel
 * each calls SecurityMonitor.handleForegroundOverride, which does nothing for a non-null owner and
 * throws NullPointerException when the owner is null. A valid response is ignored.
 */
package com.ralvivia.frejaeid.general;

import app.core2.MobileErrorCode;
import app.core2.ResponseCallback;
import common.ResponseData;

public class ForegroundOverrideListener implements ResponseCallback {
    public final SecurityMonitor owner;

    @Override
    public void onResponse(Object value) {
        ResponseData data = (ResponseData) value;
        data.isValid();
        if (!data.isValid()) {
            SecurityMonitor.handleForegroundOverride(this.owner);
        }
    }

    @Override
    public void onError(MobileErrorCode code) {
        SecurityMonitor.handleForegroundOverride(this.owner);
    }

    @Override
    public void onCancel() {
        SecurityMonitor.handleForegroundOverride(this.owner);
    }

    public ForegroundOverrideListener(SecurityMonitor owner) {
        this.owner = owner;
    }
}

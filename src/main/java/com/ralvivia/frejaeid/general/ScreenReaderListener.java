/*
 * Callback passed with a screen-reader report. An invalid response, an error or a cancel each
 * calls SecurityMonitor.handleScreenReader, which does nothing for a non-null owner and throws
 * NullPointerException when the owner is null.
 */
package com.ralvivia.frejaeid.general;

import app.core2.MobileErrorCode;
import app.core2.ResponseCallback;
import common.ResponseData;

public class ScreenReaderListener implements ResponseCallback {
    public final SecurityMonitor owner;

    @Override
    public void onResponse(Object value) {
        ResponseData data = (ResponseData)value;
        data.isValid();
        if (!data.isValid()) {
            SecurityMonitor.handleScreenReader(this.owner);
        }
    }

    @Override
    public void onError(MobileErrorCode code) {
        SecurityMonitor.handleScreenReader(this.owner);
    }

    @Override
    public void onCancel() {
        SecurityMonitor.handleScreenReader(this.owner);
    }

    public ScreenReaderListener(SecurityMonitor owner) {
        this.owner = owner;
    }
}

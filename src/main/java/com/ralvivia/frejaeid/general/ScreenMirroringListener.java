/*
 * Callback passed with a screen-mirroring report. An invalid response, an error or a cancel each
 * calls SecurityMonitor.handleScreenMirroring, which does nothing for a non-null owner and throws
 * NullPointerException when the owner is null.
 */
package com.ralvivia.frejaeid.general;

import app.core2.MobileErrorCode;
import app.core2.ResponseCallback;
import common.ResponseData;

public class ScreenMirroringListener implements ResponseCallback {
    public final SecurityMonitor owner;

    @Override
    public void onResponse(Object value) {
        ResponseData data = (ResponseData)value;
        data.isValid();
        if (!data.isValid()) {
            SecurityMonitor.handleScreenMirroring(this.owner);
        }
    }

    @Override
    public void onError(MobileErrorCode code) {
        SecurityMonitor.handleScreenMirroring(this.owner);
    }

    @Override
    public void onCancel() {
        SecurityMonitor.handleScreenMirroring(this.owner);
    }

    public ScreenMirroringListener(SecurityMonitor owner) {
        this.owner = owner;
    }
}

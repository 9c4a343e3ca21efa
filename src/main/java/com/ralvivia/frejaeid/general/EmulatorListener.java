/*
 * Callback passed with an emulator report. An invalid response, an error or a cancel each calls
 * SecurityMonitor.handleEmulator, which returns without effect for a non-null owner and throws
 * NullPointerException only for a null one.
 */
package com.ralvivia.frejaeid.general;

import app.core2.MobileErrorCode;
import app.core2.ResponseCallback;
import common.ResponseData;

public class EmulatorListener implements ResponseCallback {
    public final SecurityMonitor owner;

    @Override
    public void onResponse(Object value) {
        ResponseData data = (ResponseData)value;
        data.isValid();
        if (!data.isValid()) {
            SecurityMonitor.handleEmulator(this.owner);
        }
    }

    @Override
    public void onError(MobileErrorCode code) {
        SecurityMonitor.handleEmulator(this.owner);
    }

    @Override
    public void onCancel() {
        SecurityMonitor.handleEmulator(this.owner);
    }

    public EmulatorListener(SecurityMonitor owner) {
        this.owner = owner;
    }
}

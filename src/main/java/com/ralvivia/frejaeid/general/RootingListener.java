/*
 * Callback passed with a rooting report. An invalid response, an error or a cancel each calls
 * SecurityMonitor.handleRooting, which returns without effect for a non-null owner and throws
 * NullPointerException only when the owner is null.
 */
package com.ralvivia.frejaeid.general;

import app.core2.MobileErrorCode;
import app.core2.ResponseCallback;
import common.ResponseData;

public class RootingListener implements ResponseCallback {
    public final SecurityMonitor owner;

    @Override
    public void onResponse(Object value) {
        ResponseData data = (ResponseData) value;
        data.isValid();
        if (!data.isValid()) {
            SecurityMonitor.handleRooting(this.owner);
        }
    }

    @Override
    public void onError(MobileErrorCode code) {
        SecurityMonitor.handleRooting(this.owner);
    }

    @Override
    public void onCancel() {
        SecurityMonitor.handleRooting(this.owner);
    }

    public RootingListener(SecurityMonitor owner) {
        this.owner = owner;
    }
}

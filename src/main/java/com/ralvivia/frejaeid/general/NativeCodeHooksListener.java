/*
 * Callback passed with a native-code-hooks report. An invalid response, an error or a cancel each
 * calls SecurityMonitor.handleNativeCodeHooks, which throws ThreatException with the native-hooks
 * error code for a non-null owner and NullPointerException for a null one.
 */
package com.ralvivia.frejaeid.general;

import app.core2.MobileErrorCode;
import app.core2.ResponseCallback;
import common.ResponseData;

public class NativeCodeHooksListener implements ResponseCallback {
    public final SecurityMonitor owner;

    @Override
    public void onResponse(Object value) {
        ResponseData data = (ResponseData)value;
        data.isValid();
        if (!data.isValid()) {
            SecurityMonitor.handleNativeCodeHooks(this.owner);
            throw null;
        }
    }

    @Override
    public void onError(MobileErrorCode code) {
        SecurityMonitor.handleNativeCodeHooks(owner);
        throw null;
    }

    @Override
    public void onCancel() {
        SecurityMonitor.handleNativeCodeHooks(owner);
        throw null;
    }

    public NativeCodeHooksListener(SecurityMonitor owner) {
        this.owner = owner;
    }
}

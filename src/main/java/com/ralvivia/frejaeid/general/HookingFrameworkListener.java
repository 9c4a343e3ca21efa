/*
 * Callback passed with a hooking-framework report. An invalid response, an error or a cancel each
 * calls SecurityMonitor.handleHookingFramework, which throws ThreatException with the
 * hooking-framework error code for a non-null owner and NullPointerException for a null one. A
 * valid response does nothing.
 */
package com.ralvivia.frejaeid.general;

import app.core2.MobileErrorCode;
import app.core2.ResponseCallback;
import common.ResponseData;

public class HookingFrameworkListener implements ResponseCallback {
    public final SecurityMonitor owner;

    @Override
    public void onResponse(Object value) {
        ResponseData data = (ResponseData)value;
        data.isValid();
        if (!data.isValid()) {
            SecurityMonitor.handleHookingFramework(this.owner);
            throw null;
        }
    }

    @Override
    public void onError(MobileErrorCode code) {
        SecurityMonitor.handleHookingFramework(owner);
        throw null;
    }

    @Override
    public void onCancel() {
        SecurityMonitor.handleHookingFramework(owner);
        throw null;
    }

    public HookingFrameworkListener(SecurityMonitor owner) {
        this.owner = owner;
    }
}

/*
 * Callback passed with a debugger report. An invalid response, an error or a cancel each calls
 * SecurityMonitor.handleDebuggerAttached, which throws ThreatException for a non-null owner and
 * NullPointerException for a null one. A valid response does nothing.
 */
package com.ralvivia.frejaeid.general;

import app.core2.MobileErrorCode;
import app.core2.ResponseCallback;
import common.ResponseData;

public class DebuggerListener implements ResponseCallback {
    public final SecurityMonitor owner;

    @Override
    public void onResponse(Object value) {
        ResponseData data = (ResponseData)value;
        data.isValid();
        if (!data.isValid()) {
            SecurityMonitor.handleDebuggerAttached(this.owner);
            throw null;
        }
    }

    @Override
    public void onError(MobileErrorCode code) {
        SecurityMonitor.handleDebuggerAttached(owner);
        throw null;
    }

    @Override
    public void onCancel() {
        SecurityMonitor.handleDebuggerAttached(owner);
        throw null;
    }

    public DebuggerListener(SecurityMonitor owner) {
        this.owner = owner;
    }
}

/*
 * Callback passed with a repackaging report. An invalid response, an error or a cancel each calls
 * SecurityMonitor.handleRepackaging, which throws ThreatException with the repackaging error code
 * for a non-null owner and NullPointerException for a null one.
 */
package com.ralvivia.frejaeid.general;

import app.core2.MobileErrorCode;
import app.core2.ResponseCallback;
import common.ResponseData;

public class RepackagingListener implements ResponseCallback {
    public final SecurityMonitor owner;

    @Override
    public void onResponse(Object value) {
        ResponseData data = (ResponseData)value;
        data.isValid();
        if (!data.isValid()) {
            SecurityMonitor.handleRepackaging(this.owner);
            throw null;
        }
    }

    @Override
    public void onError(MobileErrorCode code) {
        SecurityMonitor.handleRepackaging(owner);
        throw null;
    }

    @Override
    public void onCancel() {
        SecurityMonitor.handleRepackaging(owner);
        throw null;
    }

    public RepackagingListener(SecurityMonitor owner) {
        this.owner = owner;
    }
}

/*
 * Callback passed with a task-hijacking report. An invalid response, an error or a cancel each
 * calls SecurityMonitor.handleTaskHijacking, which throws ThreatException with the task-hijacking
 * error code for a non-null owner and NullPointerException for a null one.
 */
package com.ralvivia.frejaeid.general;

import app.core2.MobileErrorCode;
import app.core2.ResponseCallback;
import common.ResponseData;

public class TaskHijackingListener implements ResponseCallback {
    public final SecurityMonitor owner;

    @Override
    public void onResponse(Object value) {
        ResponseData data = (ResponseData)value;
        data.isValid();
        if (!data.isValid()) {
            SecurityMonitor.handleTaskHijacking(this.owner);
            throw null;
        }
    }

    @Override
    public void onError(MobileErrorCode code) {
        SecurityMonitor.handleTaskHijacking(owner);
        throw null;
    }

    @Override
    public void onCancel() {
        SecurityMonitor.handleTaskHijacking(owner);
        throw null;
    }

    public TaskHijackingListener(SecurityMonitor owner) {
        this.owner = owner;
    }
}

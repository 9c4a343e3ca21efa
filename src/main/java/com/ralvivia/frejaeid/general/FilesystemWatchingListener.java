/*
 * Callback passed with a filesystem-watching report. An invalid response, an error or a cancel
 * each calls SecurityMonitor.handleFilesystemWatching, which does nothing for a non-null owner and
 * throws NullPointerException when the owner is null. A valid response is ignored.
 */
package com.ralvivia.frejaeid.general;

import app.core2.MobileErrorCode;
import app.core2.ResponseCallback;
import common.ResponseData;

public class FilesystemWatchingListener implements ResponseCallback {
    public final SecurityMonitor owner;

    @Override
    public void onResponse(Object value) {
        ResponseData data = (ResponseData)value;
        data.isValid();
        if (!data.isValid()) {
            SecurityMonitor.handleFilesystemWatching(this.owner);
        }
    }

    @Override
    public void onError(MobileErrorCode code) {
        SecurityMonitor.handleFilesystemWatching(this.owner);
    }

    @Override
    public void onCancel() {
        SecurityMonitor.handleFilesystemWatching(this.owner);
    }

    public FilesystemWatchingListener(SecurityMonitor owner) {
        this.owner = owner;
    }
}

/*
 * Handles the result of the disconnect request sent by OrganisationIdActivity.loadIdentity. On
 * success it ignores the JSON body and shows the disconnected popup. On error it throws an
 * ActivityException carrying the error code.
 */
package com.ralvivia.frejaeid.activities.idCards;

import shared.Callback;
import app.core2.ActivityException;
import app.core2.MobileErrorCode;

public final class OrganisationIdRequestCallback implements Callback {
    @Override
    public void onError(MobileErrorCode error) {
        throw new ActivityException(error);
    }

    public final OrganisationIdActivity activity;

    public OrganisationIdRequestCallback(OrganisationIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        OrganisationIdActivity.disconnectTemporaryDevice(activity);
    }
}

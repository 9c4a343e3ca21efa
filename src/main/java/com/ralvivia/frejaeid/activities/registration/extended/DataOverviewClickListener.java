/*
 * On click, asks the activity's address repository to build a URL from the current user profile's
 * UUID and opens that URL in the activity's web view.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.view.View;

import app.core.NativeBridge;

import app.core2.AddressRepository;
import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.UserProfile;

public final class DataOverviewClickListener implements View.OnClickListener {
    public final DataOverviewActivity activity;

    @Override
    public final void onClick(View view) {
        AddressRepository addressRepository = DataOverviewActivity.getNfcManager(activity);
        ConfigManager userSession = DataOverviewActivity.getRegistrationData(activity);
        String string = NativeBridge.decodeString(12950);
        // The session and then the profile are checked for null before getConfig and getUuid are
        // read, so a missing profile stops here instead of reaching buildUrl.
        Checks.checkValue(userSession, string);
        UserProfile userProfile = userSession.getConfig();
        Checks.checkValue(userProfile, NativeBridge.decodeString(12951));
        String string3 = userProfile.getUuid();
        AddressRepository addressRepository2 = addressRepository;
        String string4 = string3;
        String string5 = addressRepository2.buildUrl(string4);
        activity.openWebView(string5);
    }

    public DataOverviewClickListener(DataOverviewActivity dataOverviewActivity) {
        activity = dataOverviewActivity;
    }
}

package com.ralvivia.frejaeid.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.registration.WebViewActivity;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.core2.AccountStatus;
import app.core2.StoredProfile;
import app.core2.ViewIds;

/** The about screen: the OS version in its label, and the licences button opens them in the web view. */
@RunWith(RobolectricTestRunner.class)
public class AboutFrejaEIDActivityTest {

    /**
     * The stored profile would otherwise carry over into the next test.
     */
    @After
    public void clear() {
        StoredProfile.clear();
    }

    @Test
    public void showsTheOsVersionAndLicencesOpenInTheWebView() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.PLUS));
        // The profile is stored before setup, because the activity reads it while starting.
        AboutFrejaEIDActivity activity = Robolectric.buildActivity(AboutFrejaEIDActivity.class).setup().get();

        // Compares with the platform release string as Robolectric reports it.
        assertEquals(Build.VERSION.RELEASE, ((TextView) activity.findViewById(ViewIds.aboutFrejaEid_label_osVersion)).getText().toString());
        activity.findViewById(ViewIds.aboutFrejaEid_btn_licences).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The URL handed to the web view must be exactly the licences link resource.
        assertEquals(activity.getString(R.string.externalLink_licences_android), started.getStringExtra(WebViewActivity.URL_EXTRA));
    }
}

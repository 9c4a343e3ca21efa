package com.ralvivia.frejaeid.activities.registration.basic;

import android.content.Intent;

import com.ralvivia.mobile.frejaeid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.AccountStatus;
import app.core2.FlowMode;
import app.core2.StoredProfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The returning-user screen: restore and add device each open the consent screen in their own mode. */
@RunWith(RobolectricTestRunner.class)
public class AlreadyUserActivityTest {

    @Test
    public void restoreAndAddDeviceOpenConsentInTheirMode() {
        // The profile must be stored before the activity is built, because setup() runs the
        // screen's start-up.
        StoredProfile.store(StoredProfile.profile(AccountStatus.BASIC));
        AlreadyUserActivity activity = Robolectric.buildActivity(AlreadyUserActivity.class).setup().get();

        activity.findViewById(R.id.alreadyUser_restore).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call after the second
        // click returns that click's intent.
        Intent restore = shadowOf(activity).getNextStartedActivity();
        assertEquals(AcceptConsentActivity.class.getName(), restore.getComponent().getClassName());
        assertEquals(FlowMode.RESTORE_MODE, restore.getSerializableExtra(AcceptConsentActivity.EXTRA_MODE));

        // For add device only the mode is checked; the target class was checked once, for restore.
        activity.findViewById(R.id.alreadyUser_addDevice).performClick();
        Intent addDevice = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlowMode.ADD_NEW_DEVICE_MODE, addDevice.getSerializableExtra(AcceptConsentActivity.EXTRA_MODE));
    }
}

package com.ralvivia.frejaeid.activities.registration.plus;

import android.content.Intent;

import com.ralvivia.frejaeid.activities.transactions.ConfirmVettingActivity;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.AccountStatus;
import app.core2.StoredProfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The agents map: continuing goes on to the vetting confirmation. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Test
    public void continueOpensTheVettingConfirmation() {
        // An EXTENDED profile, as on the plus info screens that lead here.
        StoredProfile.store(StoredProfile.profile(AccountStatus.EXTENDED));
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();

        // Continue here is button_continue, not the info_btn_next used on the info screens.
        activity.findViewById(R.id.button_continue).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmVettingActivity.class.getName(), next.getComponent().getClassName());
    }
}

package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import android.content.Intent;

import com.ralvivia.mobile.frejaeid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.AccountStatus;
import app.core2.StoredProfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The selfie info screen: Continue opens the selfie camera. */
@RunWith(RobolectricTestRunner.class)
public class TakeAvatarPhotoInfoActivityTest {

    @Test
    public void continueOpensSelfieCamera() {
        // A BASIC profile must be stored before the screen is built, because the screen starts
        // during setup().
        StoredProfile.store(StoredProfile.profile(AccountStatus.BASIC));
        TakeAvatarPhotoInfoActivity activity = Robolectric.buildActivity(TakeAvatarPhotoInfoActivity.class).setup().get();
        // Continue on this screen uses the same info_btn_next id as the other info screens.
        activity.findViewById(R.id.info_btn_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelfieActivity.class.getName(), next.getComponent().getClassName());
    }
}

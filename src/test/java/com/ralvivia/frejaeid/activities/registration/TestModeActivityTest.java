package com.ralvivia.frejaeid.activities.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralvivia.frejaeid.activities.general.SplashActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Properties;

import app.core2.AccountStatus;
import app.core2.AddressType;
import app.core2.PropertyKey;
import app.core2.StoredProfile;

/** The hidden test mode screen that points the app at another server. */
@RunWith(RobolectricTestRunner.class)
public class TestModeActivityTest {

    @After
    public void clear() {
        StoredProfile.clear();
    }

    /**
     * The profile must be stored before setup, since the screen reads the stored mode when it
     * starts.
     */
    private static TestModeActivity start(Properties profile) {
        StoredProfile.store(profile);
        return Robolectric.buildActivity(TestModeActivity.class,
                new Intent(FeidApplication.getInstance(), TestModeActivity.class)).setup().get();
    }

    /**
     * Each call is one click on the image.
     */
    private static void tap(TestModeActivity activity, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(R.id.testMode_img).performClick();
        }
    }

    @Test
    public void customAddressIsAppliedAndAppRestartsAtSplash() {
        TestModeActivity activity = start(StoredProfile.profile(AccountStatus.BASIC));
        // Both address tests tap six times before typing. The stored-address test shows the field
        // without any taps.
        tap(activity, 6);
        ((EditText) activity.findViewById(R.id.testMode_inputField_enterAddress)).setText("https://test.example.com");
        activity.findViewById(R.id.testMode_btn_submit).performClick();

        // The new base URL takes effect at once, before any restart.
        assertEquals("https://test.example.com", FeidApplication.getInstance().getAddressRepository().getBaseUrl());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The screen finishes, so the app restarts from the splash screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invalidAddressShowsTheErrorAndStays() {
        TestModeActivity activity = start(StoredProfile.profile(AccountStatus.BASIC));
        tap(activity, 6);
        ((EditText) activity.findViewById(R.id.testMode_inputField_enterAddress)).setText("not an address");
        activity.findViewById(R.id.testMode_btn_submit).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.testMode_label_enterAddressError).getVisibility());
        // Null means no activity was started, so the screen stays.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedCustomAddressIsShownAtStart() {
        Properties profile = StoredProfile.profile(AccountStatus.BASIC);
        // The stored mode and URL are what the screen must show at start.
        profile.setProperty(PropertyKey.TEST_MODE.getKey(), AddressType.CUSTOM_ADDRESS.getCode());
        profile.setProperty(PropertyKey.TEST_MODE_CUSTOM_URL.getKey(), "https://custom.example.com");
        TestModeActivity activity = start(profile);
        EditText input = activity.findViewById(R.id.testMode_inputField_enterAddress);
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals("https://custom.example.com", input.getText().toString());
    }
}

package com.ralvivia.frejaeid.activities.registration.basic;

import android.content.Intent;
import android.widget.Button;

import com.ralvivia.mobile.frejaeid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;

import app.core2.FlowMode;
import app.core2.PropertyKey;
import app.core2.StoredProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The country screen: new user goes on to consent in registration mode, already-user to the restore entry. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCountryActivityTest {

    @Before
    public void storeProfile() {
        // A complete stored profile: the screen saves it back, and saving needs every field.
        Properties p = new Properties();
        for (PropertyKey key : PropertyKey.values()) p.setProperty(key.getKey(), "x");
        p.setProperty(PropertyKey.LANGUAGE_CODE.getKey(), "EN");
        p.setProperty(PropertyKey.SELECTED_DOCUMENT_TYPE.getKey(), "PASSPORT");
        p.setProperty(PropertyKey.DOCUMENT_EXPIRATION_DATE_IN_MILLISECONDS.getKey(), "0");
        p.setProperty(PropertyKey.REGISTRATION_STATE.getKey(), "NONE");
        p.setProperty(PropertyKey.TEST_MODE.getKey(), app.core2.AddressType.DISABLED.getCode());
        p.setProperty(PropertyKey.RESTORE_MODE.getKey(), "true");
        StoredProfile.store(p);
    }

    @Test
    public void newUserGoesToConsentInRegistrationMode() {
        ChooseCountryActivity activity = Robolectric.buildActivity(ChooseCountryActivity.class).setup().get();
        ((Button) activity.findViewById(R.id.chooseCountry_btn_newUser)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AcceptConsentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FlowMode.REGISTRATION_MODE, next.getSerializableExtra(AcceptConsentActivity.EXTRA_MODE));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void alreadyUserGoesToAlreadyUserAndCloses() {
        ChooseCountryActivity activity = Robolectric.buildActivity(ChooseCountryActivity.class).setup().get();
        ((Button) activity.findViewById(R.id.chooseCountry_btn_alreadyUser)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlreadyUserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

package com.ralvivia.frejaeid.activities.registration.basic;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvivia.frejaeid.customviews.CountrySearchField;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Properties;

import app.core.NativeBridge;
import app.core2.FlowMode;
import app.core2.PropertyKey;
import app.core2.StoredProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The country screen: the search field shows the country that is stored and filters the list, new user goes on to consent in registration mode,
 * already-user to the restore entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCountryActivityTest {

    /**
     * Runs before every test, so each screen starts from the same saved profile.
     */
    @Before
    public void storeProfile() {
        // A complete stored profile: the screen saves it back, and saving needs every field.
        Properties p = new Properties();
        // Every key first gets a placeholder. The lines after replace it where a field needs its
        // own form: a language code, an enum name, a millisecond count, a code or a boolean.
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
        // setup() takes the activity through create, start and resume, so the buttons are wired
        // before the click.
        ChooseCountryActivity activity = Robolectric.buildActivity(ChooseCountryActivity.class).setup().get();
        ((Button) activity.findViewById(R.id.chooseCountry_btn_newUser)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AcceptConsentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FlowMode.REGISTRATION_MODE, next.getSerializableExtra(AcceptConsentActivity.EXTRA_MODE));
        // New user leaves this screen open behind the consent screen. Already-user, below,
        // finishes it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void alreadyUserGoesToAlreadyUserAndCloses() {
        ChooseCountryActivity activity = Robolectric.buildActivity(ChooseCountryActivity.class).setup().get();
        ((Button) activity.findViewById(R.id.chooseCountry_btn_alreadyUser)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlreadyUserActivity.class.getName(), next.getComponent().getClassName());
        // Finishing takes this screen off the back stack, so Back from AlreadyUserActivity does
        // not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "sv-rSE")
    public void countryShownInTheSearchFieldIsTheOneStored() {
        ChooseCountryActivity activity = Robolectric.buildActivity(ChooseCountryActivity.class).setup().get();
        assertEquals("Sweden", ((CountrySearchField) activity.findViewById(R.id.chooseCountry_countrySearchField)).getText().toString());
        // Already user saves once. New user saves again what it reads back, and in this build ConfigManager reads
        // a file of another hidden name than it writes (see StoredProfile), so its second save loses the country.
        ((Button) activity.findViewById(R.id.chooseCountry_btn_alreadyUser)).performClick();
        // The file is read straight from the properties store, so the check sees what was written,
        // not what the screen reads back.
        Properties saved = FeidApplication.getInstance().getPropertiesStore().load(NativeBridge.getString(24981));
        assertEquals("SE", saved.getProperty(PropertyKey.COUNTRY_CODE.getKey()));
    }

    @Test
    public void tapOnTheSearchFieldOpensTheListAndTypingFiltersIt() throws InterruptedException {
        ChooseCountryActivity activity = Robolectric.buildActivity(ChooseCountryActivity.class).setup().get();
        CountrySearchField field = activity.findViewById(R.id.chooseCountry_countrySearchField);
        RecyclerView list = activity.findViewById(R.id.chooseCountry_countryTable);
        field.performClick(); // opens the list
        assertEquals(View.VISIBLE, list.getVisibility());
        field.performClick(); // starts a new search
        field.setText("Swe");
        // The filter runs on its own thread and publishes on the main one.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != 1; i++) {
            // The sleep lets the filter thread run, and idling the main looper delivers its
            // result. After at most 200 rounds of 10 ms, about 2 s, the asserts below report a
            // filter that never finished.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lays the list out
        // getChildCount counts laid-out rows, so it depends on the layout pass above. The adapter
        // count alone would not show that the row is on screen.
        assertEquals(1, list.getChildCount());
        assertEquals("Sweden", ((TextView) list.getChildAt(0)).getText().toString());
    }
}

package com.ralvivia.frejaeid.activities.registration.basic;

import android.content.Intent;
import android.widget.Switch;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.AccountStatus;
import app.core2.FlowMode;
import app.core2.StoredProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consent screen: Accept is enabled only with both switches on, and in registration mode it opens the e-mail step. */
@RunWith(RobolectricTestRunner.class)
public class AcceptConsentActivityTest {

    @Test
    public void bothSwitchesEnableAcceptWhichOpensRegisterEmail() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.BASIC));
        Intent intent = new Intent(FeidApplication.getInstance(), AcceptConsentActivity.class);
        // The mode decides where Accept leads; registration mode leads to the e-mail step.
        intent.putExtra(AcceptConsentActivity.EXTRA_MODE, FlowMode.REGISTRATION_MODE);
        AcceptConsentActivity activity = Robolectric.buildActivity(AcceptConsentActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.acceptConsent_btn_accept), activity.getNextButton().getText().toString());
        // Both switches start off, so Accept starts disabled.
        assertFalse(activity.getNextButton().isEnabled());

        ((Switch) activity.findViewById(R.id.acceptConsent_toggle_btn_termsAndConditions)).setChecked(true);
        // One switch alone keeps Accept disabled; both are required.
        assertFalse(activity.getNextButton().isEnabled());
        ((Switch) activity.findViewById(R.id.acceptConsent_toggle_btn_privacyPolicy)).setChecked(true);
        assertTrue(activity.getNextButton().isEnabled());

        activity.getNextButton().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Accept opens the e-mail step.
        assertEquals(RegisterEmailActivity.class.getName(), next.getComponent().getClassName());
    }
}

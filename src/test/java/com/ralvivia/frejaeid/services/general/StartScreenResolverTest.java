package com.ralvivia.frejaeid.services.general;

import static org.junit.Assert.assertEquals;

import com.ralvivia.frejaeid.general.FeidApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;

import app.core2.AccountStatus;
import app.core2.ApplicationStartScreen;
import app.core2.PropertyKey;
import app.core2.StoredProfile;
import core.LaunchSource;

/** The splash's choice of first screen from the stored profile and token. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenResolverTest {

    @After
    public void clear() {
        StoredProfile.clear();
    }

    private static ApplicationStartScreen resolve() {
        return FeidApplication.getInstance().getStartScreenResolver().resolve(LaunchSource.NORMAL);
    }

    @Test
    public void newUserStartsOnOnboarding() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.NONE));
        assertEquals(ApplicationStartScreen.ONBOARDING, resolve());
    }

    @Test
    public void pendingRegistrationAndStoredTokenChooseTheirScreens() {
        Properties pending = StoredProfile.profile(AccountStatus.NONE);
        pending.setProperty(PropertyKey.REGISTRATION_ID.getKey(), "reg-1");
        StoredProfile.store(pending);
        assertEquals(ApplicationStartScreen.IS_EMAIL_CONFIRMED, resolve());

        StoredProfile.store(StoredProfile.profile(AccountStatus.BASIC));
        StoredProfile.storeToken();
        assertEquals(ApplicationStartScreen.TRANSACTION, resolve());

        Properties temporary = StoredProfile.profile(AccountStatus.PLUS);
        temporary.setProperty(PropertyKey.TEMPORARY_DEVICE.getKey(), "true");
        StoredProfile.store(temporary);
        assertEquals(ApplicationStartScreen.TRANSACTION_TEMPORARY_DEVICE, resolve());
    }
}

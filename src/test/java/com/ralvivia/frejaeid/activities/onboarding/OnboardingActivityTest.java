package com.ralvivia.frejaeid.activities.onboarding;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.ralvivia.frejaeid.activities.registration.basic.ChooseCountryActivity;
import com.ralvivia.frejaeid.customviews.onboarding.OnboardingSwiper;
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

/** The onboarding slides: three pages, and the start button leads to country selection. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @After
    public void clear() {
        // Cleared so a later test does not start with this status.
        StoredProfile.clear();
    }

    @Test
    public void showsSlidesAndStartButtonGoesToCountrySelection() {
        // Stored status NONE, the state before any registration.
        StoredProfile.store(StoredProfile.profile(AccountStatus.NONE));
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();

        OnboardingSwiper swiper = activity.findViewById(ViewIds.onBoardingSwiper);
        // The pager lives inside the swiper and is reached through its cached view; three pages
        // are expected.
        assertEquals(3, ((ViewPager) swiper.findCachedView(ViewIds.viewPager)).getAdapter().getCount());
        Button next = activity.findViewById(ViewIds.btn_next);
        // Right after start the button already reads "get started".
        assertEquals(activity.getString(R.string.onboarding_btn_getStarted), next.getText().toString());

        next.performClick();
        // Without an activity started this is null and the next line throws.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseCountryActivity.class.getName(), started.getComponent().getClassName());
    }
}

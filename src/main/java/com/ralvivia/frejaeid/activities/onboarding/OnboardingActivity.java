/*
 * Shows a three-page onboarding swiper, logs analytics for page changes and the start button, and
 * records the first app launch in the stored user profile. onCreate builds the pages, wires the
 * page listener and the button, and assigns the swiper and animation view. onPause, onResume and
 * getSwiper all require those two fields to be set. The constructor takes its dependencies from
 * the application singleton, so that instance must exist when the activity is created. View
 * lookups by id go through a per-activity cache map.
 */
package com.ralvivia.frejaeid.activities.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.lottie.BaseLottieAnimationView;
import com.ralvivia.frejaeid.customviews.onboarding.OnboardingSwiper;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.HashMap;
import java.util.List;

import app.core2.AnalyticsEvent;
import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.EventParam;
import app.core2.ListUtils;
import app.core2.OnboardingPagerAdapter;
import app.core2.ScreenName;
import app.core2.ScreenRoute;
import app.core2.UserProfile;
import app.core2.ViewIds;

public final class OnboardingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_onboarding_screen);

        // Goes through findViewCached, so any later lookup of this id reuses the same View object
        // instead of searching the layout again.
        OnboardingSwiper onBoardingSwiper = (OnboardingSwiper) findViewCached(ViewIds.onBoardingSwiper);
        Checks.checkNotNull(onBoardingSwiper, NativeBridge.decodeString(30391));

        this.swiper = onBoardingSwiper;

        View inflate = View.inflate(this, R.layout.layout_onboarding_slide2, null);
        View inflate2 = View.inflate(this, R.layout.layout_onboarding_slide1, null);
        View inflate3 = View.inflate(this, R.layout.layout_onboarding_slide3, null);

        // The animation view lives in the slide1 layout. onPause and onResume pause and resume it,
        // so this assignment has to happen here, before either lifecycle call.
        View findViewById = inflate2.findViewById(R.id.lottieView);
        Checks.checkNotNull(findViewById, NativeBridge.decodeString(30392));

        this.lottieView = (BaseLottieAnimationView) findViewById;

        // Page order follows this array: page 0 is the slide2 layout, page 1 the slide1 layout
        // holding the animation view, and page 2 the slide3 layout.
        List list = ListUtils.toList(new View[]{inflate, inflate2, inflate3});
        OnboardingPagerAdapter onboardingPagerAdapter = new OnboardingPagerAdapter(list);
        OnboardingSwiper swiper = this.swiper;
        String cm = NativeBridge.decodeString(30394);
        if (swiper == null) {
            Checks.throwUninitialized(cm);
            throw null;
        }

        swiper.setViewPagerAdapterAndInitializeSwiper(onboardingPagerAdapter);

        OnboardingSwiper swiper2 = this.swiper;
        String b1 = NativeBridge.decodeString(30394);
        if (swiper2 == null) {
            Checks.throwUninitialized(b1);
            throw null;
        }

        // Receives the previous and new page index. The sign of their difference picks the
        // swipe-direction event, and the new index alone picks the per-slide event.
        swiper2.setOnPageItemSelected(new OnboardingSwiper.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int previousSelectedItem, int currentSelectedItem) {
                String a1 = NativeBridge.decodeString(17068);
                // Example: moving from page 0 to page 1 gives diff 1, so the right-swipe event
                // carries "1", and index 1 then matches proveIdentitySlideIndex below. A diff of 0
                // logs no swipe event.
                int diff = currentSelectedItem - previousSelectedItem;

                if (diff > 0) {
                    String str = OnboardingActivity.this.className;
                    FeidApplication dd = FeidApplication.getInstance();
                    Checks.checkNotNull(dd, a1);
                    dd.getAnalytics().logEvent(AnalyticsEvent.ONBOARDING_SWIPE_RIGHT_FROM_SCREEN, new EventParam(ScreenName.ONBOARDING_SCREEN,
                            String.valueOf(currentSelectedItem)));
                } else if (diff < 0) {
                    String str2 = OnboardingActivity.this.className;
                    FeidApplication dd2 = FeidApplication.getInstance();
                    Checks.checkNotNull(dd2, a1);
                    dd2.getAnalytics().logEvent(AnalyticsEvent.ONBOARDING_SWIPE_LEFT_FROM_SCREEN, new EventParam(ScreenName.ONBOARDING_SCREEN,
                            String.valueOf(currentSelectedItem)));
                }

                // At most one slide event is logged per call, and only for indexes 0, 1 or 2. Any
                // other index logs nothing here.
                if (currentSelectedItem == OnboardingActivity.this.firstSlideIndex) {
                    FeidApplication dd3 = FeidApplication.getInstance();
                    Checks.checkNotNull(dd3, a1);
                    dd3.getAnalytics().logEvent(AnalyticsEvent.ONBOARDING_SLIDE_SERVICES);
                } else if (currentSelectedItem == OnboardingActivity.this.proveIdentitySlideIndex) {
                    FeidApplication dd4 = FeidApplication.getInstance();
                    Checks.checkNotNull(dd4, a1);
                    dd4.getAnalytics().logEvent(AnalyticsEvent.ONBOARDING_SLIDE_PROVE_IDENTITY);
                } else if (currentSelectedItem == OnboardingActivity.this.secureSlideIndex) {
                    FeidApplication dd5 = FeidApplication.getInstance();
                    Checks.checkNotNull(dd5, a1);
                    dd5.getAnalytics().logEvent(AnalyticsEvent.ONBOARDING_SLIDE_SECURE_AND_IN_CONTROL);
                }
            }
        });

        ((Button) findViewCached(ViewIds.btn_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Reads the page shown at the moment of the tap, so the start event records that
                // index as a string.
                int currentSelectedItem = OnboardingActivity.this.getSwiper().getCurrentSelectedItem();
                FeidApplication dd6 = FeidApplication.getInstance();
                Checks.checkNotNull(dd6, NativeBridge.decodeString(17076));
                dd6.getAnalytics().logEvent(AnalyticsEvent.ONBOARDING_GET_START_CLICK,
                        new EventParam<>(ScreenName.ONBOARDING_SCREEN, String.valueOf(currentSelectedItem)));
                // Opens the country selection route without calling finish, so this activity
                // remains below the new one.
                Intent intent = OnboardingActivity.this.getIntentFactory().createIntent(ScreenRoute.CHOOSE_COUNTRY_ACTIVITY);
                OnboardingActivity.this.startActivity(intent);
            }
        });

        ConfigManager settingsRepository = this.settingsRepository;
        String re = NativeBridge.decodeString(30395);
        Checks.checkNotNull(settingsRepository, re);

        // This profile read only decides whether the first-launch event is due.
        UserProfile userProfileModel = settingsRepository.getUserProfile();
        Checks.checkNotNull(userProfileModel, NativeBridge.decodeString(30396));

        // Report the first app open only once
        if (!userProfileModel.hasOpenedBefore()) {
            FeidApplication application = FeidApplication.getInstance();
            Checks.checkNotNull(application, NativeBridge.decodeString(30397));

            application.getAnalytics().logEvent(AnalyticsEvent.FIRST_OPEN);

            ConfigManager settingsRepository1 = this.settingsRepository;
            Checks.checkNotNull(settingsRepository1, re);

            // Re-reads the profile, sets the flag and saves it, so later runs of onboarding skip
            // the FIRST_OPEN event.
            UserProfile userProfileModel1 = settingsRepository1.getUserProfile();
            userProfileModel1.setOpenedBefore(true);

            this.settingsRepository.saveUserProfile(userProfileModel1);
        }
    }

    private final String className;
    /**
     * Assigned only in onCreate. getSwiper, onResume and the button listener all expect it to be
     * non-null.
     */
    private OnboardingSwiper swiper;
    private BaseLottieAnimationView lottieView;
    /**
     * Both of these fields are taken from the application singleton in the constructor and never
     * reassigned.
     */
    private final IntentFactory intentFactory;
    private final ConfigManager settingsRepository;
    /**
     * Maps a view id to its looked-up View. findViewCached creates it on first use.
     */
    private HashMap viewCache;

    /**
     * Compared against the index passed to the page listener; these values must match the page
     * order built in onCreate.
     */
    private final int proveIdentitySlideIndex = 1;
    private final int secureSlideIndex = 2;
    private int firstSlideIndex = 0;

    /**
     * Runs before onCreate, so FeidApplication.getInstance must already return the application at
     * construction time.
     */
    public OnboardingActivity() {
        String simpleName = OnboardingActivity.class.getSimpleName();
        Checks.checkNotNull(simpleName, NativeBridge.decodeString(30388));
        this.className = simpleName;

        FeidApplication application = FeidApplication.getInstance();
        String decodeString = NativeBridge.decodeString(30389);
        Checks.checkNotNull(application, decodeString);
        this.intentFactory = application.getIntentFactory();

        FeidApplication application2 = FeidApplication.getInstance();
        Checks.checkNotNull(application2, decodeString);
        this.settingsRepository = application2.getConfigManager();
    }

    public final IntentFactory getIntentFactory() {
        return this.intentFactory;
    }

    /**
     * Returns the swiper assigned in onCreate. When it is still null, the call goes to
     * Checks.throwUninitialized instead of returning.
     */
    public final OnboardingSwiper getSwiper() {
        OnboardingSwiper swiper = this.swiper;
        if (swiper == null) {
            Checks.throwUninitialized(NativeBridge.decodeString(30390));
            throw null;
        }
        return swiper;
    }

    /**
     * The empty body never calls super, so the back key has no effect on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Pauses the animation on the slide1 page whenever the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        BaseLottieAnimationView baseLottieAnimationView = this.lottieView;
        if (baseLottieAnimationView != null) {
            baseLottieAnimationView.pauseAnimation();
        } else {
            Checks.throwUninitialized(NativeBridge.decodeString(30398));
            throw null;
        }
    }

    /**
     * Every resume rewinds the swiper to its first page and restarts the animation, so returning
     * to this screen always shows onboarding from the start.
     */
    @Override
    public void onResume() {
        super.onResume();
        OnboardingSwiper onboardingSwiper = this.swiper;
        if (onboardingSwiper != null) {
            onboardingSwiper.resetToFirstPage();
            BaseLottieAnimationView baseLottieAnimationView = this.lottieView;
            if (baseLottieAnimationView != null) {
                baseLottieAnimationView.resumeAnimation();
            } else {
                Checks.throwUninitialized(NativeBridge.decodeString(30399));
                throw null;
            }
        } else {
            Checks.throwUninitialized(NativeBridge.decodeString(30400));
            throw null;
        }
    }

    /**
     * Caches findViewById results by id. A lookup that yields null is stored as null, so get
     * returns null again and the lookup repeats on the next call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}

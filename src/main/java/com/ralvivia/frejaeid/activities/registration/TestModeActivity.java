/*
 * Settings screen that switches the app between a demo address, a custom address and system test
 * mode, saving the choice in the stored user profile. onCreate reads the profile, binds the views
 * and wires a hidden tap gesture, a text watcher and two action buttons. TestModeTextWatcher keeps
 * customAddress and the hint text current through the static accessors. The submit button
 * validates that value and stores it. Both buttons save the profile, apply it to the address
 * repository, reset the dispatcher and hand over to restartAtSplash.
 */
package com.ralvivia.frejaeid.activities.registration;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.concurrent.TimeUnit;

import app.core2.AddressRepository;
import app.core2.AddressType;
import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.Dispatcher;
import app.core2.UserProfile;

public class TestModeActivity extends BaseActivity {

    /**
     * True only for a string of length exactly 2 that Integer.parseInt accepts. For example, "42"
     * passes, while "4a" and "123" fail. Signed forms such as "-1" also pass, because parseInt
     * accepts them. A null string throws inside the try block and yields false.
     */
    public static boolean isTwoDigitNumber(TestModeActivity activity, String s) {
        if (activity == null) {
            throw null;
        }
        boolean result = false;
        try {
            if (s.length() == 2) {
                Integer.parseInt(s);
                result = true;
            }
        } catch (Exception e) {}
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_mode);

        systemTestLayout = findViewById(R.id.testMode_systemTestLayout);
        addressInput = findViewById(R.id.testMode_inputField_enterAddress);
        addressError = findViewById(R.id.testMode_label_enterAddressError);
        testImage = findViewById(R.id.testMode_img);
        addressHint = findViewById(R.id.testMode_label_addressHint);

        // Only a stored custom address reveals the hidden fields on open. It also seeds
        // customAddress with the saved value, so submitting without typing keeps that address.
        UserProfile profile = settingsRepository.getUserProfile();
        if(profile.getAddressType() == AddressType.CUSTOM_ADDRESS) {
            systemTestLayout.setVisibility(View.VISIBLE);
            addressInput.setVisibility(View.VISIBLE);
            addressInput.setText(profile.getCustomAddress());
            addressHint.setVisibility(View.VISIBLE);
            customAddress = profile.getCustomAddress();
        }

        // Returns false so the scroll view still receives and handles the touch after the keyboard
        // is hidden.
        findViewById(R.id.testMode_scrollView).setOnTouchListener((v, event) -> {
            hideKeyboard2();
            return false;
        });
        findViewById(R.id.general_btn_back).setOnClickListener((v) -> finish());
        // Five quick taps on the image reveal the hidden address settings
        testImage.setOnClickListener((image) -> {
            // The first tap after a pause of more than 2 s sets the count to 0. The fields
            // therefore appear on the sixth tap, with each tap within 2 s of the one before.
            long tap = System.currentTimeMillis();

            if (tap - lastTapTime <= TimeUnit.SECONDS.toMillis(2)) {
                tapCount += 1;
            } else {
                tapCount = 0;
            }

            lastTapTime = tap;
            if (tapCount >= 5) {
                addressInput.setVisibility(View.VISIBLE);
                systemTestLayout.setVisibility(View.VISIBLE);
                addressHint.setVisibility(View.VISIBLE);
                // Removing the listener after unlocking makes further taps on the image do
                // nothing.
                testImage.setOnClickListener(null);
            }

        });


        addressInput.addTextChangedListener(new TestModeTextWatcher(this));

        findViewById(R.id.testMode_btn_submit).setOnClickListener((btn) -> {
            addressError.setVisibility(View.INVISIBLE);
            addressInput.setActivated(false);

            // The address check runs only while the field is shown. With the field hidden, submit
            // skips straight to saving.
            boolean isAddressInputVisible = addressInput.getVisibility() == View.VISIBLE;

            if (isAddressInputVisible && (MediaSessionCompat.isNullOrEmpty(customAddress) || addressRepository.isInvalidAddress(customAddress))) {
                addressError.setVisibility(View.VISIBLE);
                addressInput.setActivated(true);
                return;
            }

            AnalyticsEvent analyticsEvent = AnalyticsEvent.TEST_MODE_TEST_BUTTON_CLICK;
            FeidApplication.getInstance().getAnalytics().logEvent(analyticsEvent);

            UserProfile profile1 = settingsRepository.getUserProfile();
            // Example: when isNullOrEmpty reports customAddress as empty, DEMO is stored, and any
            // other value stores CUSTOM_ADDRESS. With the field hidden, the stored custom address
            // is a fixed decoded string rather than customAddress.
            profile1.setAddressType(MediaSessionCompat.isNullOrEmpty(customAddress) ? AddressType.DEMO : AddressType.CUSTOM_ADDRESS);
            profile1.setCustomAddress(isAddressInputVisible ? customAddress : NativeBridge.decodeString(30966));

            // Saves to settings first, then applies the same profile to the address repository,
            // before the reset and restart.
            settingsRepository.saveUserProfile(profile1);
            addressRepository.applyUserProfile(profile1);

            hideKeyboard2();
            resetAndFinish();
        });

        findViewById(R.id.testMode_btn_systemTestMode).setOnClickListener((btn) -> {
            FeidApplication.getInstance().getAnalytics()
                    .logEvent(AnalyticsEvent.TEST_MODE_SYSTEM_TEST_BUTTON_CLICK);

            UserProfile profile2 = settingsRepository.getUserProfile();
            profile2.setAddressType(AddressType.SYSTEM_TEST);
            settingsRepository.saveUserProfile(profile2);
            addressRepository.applyUserProfile(profile2);

            hideKeyboard2();
            resetAndFinish();
        });
    }

    /**
     * Touches the application singleton, which must already exist. The field initializers below
     * depend on it in the same way.
     */
    public TestModeActivity() {
        FeidApplication.getInstance().getAnalytics();
    }

    /**
     * These static accessors let TestModeTextWatcher read and write the private address field and
     * reach the hint view.
     */
    public static String getCustomAddress(TestModeActivity activity) {
        return activity.customAddress;
    }

    public static String setCustomAddress(TestModeActivity activity, String address) {
        activity.customAddress = address;
        return address;
    }

    public static TextView getAddressHint(TestModeActivity activity) {
        return activity.addressHint;
    }

    private void resetAndFinish() {
        // Resets the dispatcher before restarting, so the restart begins from a reset state.
        testModeRepository.reset();
        restartAtSplash();
    }

    /**
     * Does nothing when no view has focus. Otherwise it hides the soft keyboard for the focused
     * view's window.
     */
    private void hideKeyboard2() {
        View view = getCurrentFocus();

        if (view == null) return;

        ((InputMethodManager) getSystemService(NativeBridge.decodeString(30965)))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private final ConfigManager settingsRepository = FeidApplication.getInstance().getConfigManager();
    private final Dispatcher testModeRepository = FeidApplication.getInstance().getDispatcher();
    private final AddressRepository addressRepository = FeidApplication.getInstance().getAddressRepository();
    private String customAddress;
    private EditText addressInput;
    private TextView addressError;
    private TextView addressHint;
    private ImageView testImage;
    /**
     * Time of the last image tap and the running count of quick taps. Both start at zero, so the
     * very first tap resets the count.
     */
    private long lastTapTime = 0L;
    private int tapCount = 0;
    private LinearLayout systemTestLayout;
}

/*
 * Runs the profile screen, which shows the account email and avatar, a header that the user can
 * drag between a collapsed and an expanded height, menu items that open other screens or confirm
 * popups, and a switch that turns fingerprint sign-in on or off. Turning the switch on dims the
 * screen and shows a PIN keyboard. The keyboard's dismiss listener builds authSession from the PIN
 * and sends it to authRequester.verifyPin. PinVerificationCallback then either reports the error
 * on the keyboard or starts biometricPrompt.enableBiometric, and only its fingerprint success
 * stores the setting as enabled. The visibility of darkView is the shared flag that the PIN popup
 * is open, and the views and listeners these callbacks use are only set once onCreate has run.
 */
package com.ralvivia.frejaeid.activities;

import com.ralvivia.frejaeid.customviews.keyboard.FrejaEidKeyboardView;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.NavigationBar;
import com.ralvivia.frejaeid.customviews.keyboard.PinKeyboardController;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.AvatarStorage;
import com.ralvivia.frejaeid.services.general.BuildChecks;
import com.ralvivia.frejaeid.services.general.CountryProvider;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.frejaeid.services.general.ByteArrays;
import com.ralvivia.frejaeid.services.general.LayoutDecorator;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.AccountStatus;
import app.core2.AnalyticsEvent;
import app.core2.ActivityException;
import app.core2.AnimationListeners;
import app.core2.KeyPair2;
import app.core2.BiometricAuthManager;
import core.Callback;
import app.core2.ConfigManager;
import core.ConfirmDialog;
import app.core2.ErrorCode;
import app.core2.ErrorDialog;
import app.core2.FadeAnimation;
import app.core2.InfoPopup;
import app.core2.MobileErrorCode;
import app.core2.PopupType;
import core.QrScannerNavigator;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;
import app.core2.EidServiceClient;
import kotlin.Unit;

/**
 * The service fields below are read from the application singleton when the activity object is
 * constructed, before onCreate, so that instance must already exist.
 */
public class ProfileActivity extends BaseActivity {
    private static final String LOG_TAG = ProfileActivity.class.getSimpleName();

    private final ConfigManager userData = FeidApplication.getInstance().getConfigManager();
    private final ImageProcessor avatarProcessor = FeidApplication.getInstance().getAvatarProcessor();
    private final AvatarStorage photoRepository = FeidApplication.getInstance().getAvatarStorage();
    private final CountryProvider eligibilityChecker = FeidApplication.getInstance().getCountryProvider();
    private final ByteArrays pinValidator = FeidApplication.getInstance().getByteArrays();
    private final LayoutDecorator layoutDecorator = FeidApplication.getInstance().getLayoutDecorator();
    private final BuildChecks deviceInfo = FeidApplication.getInstance().getBuildChecks();
    private final SecureRequestClient authRequester = FeidApplication.getInstance().getSecureRequestClient();
    private final EidServiceClient sessionManager = FeidApplication.getInstance().getSessionManager();
    private final QrScannerNavigator qrNavigator = FeidApplication.getInstance().getQrNavigator();
    private final BiometricAuthManager biometricPrompt = FeidApplication.getInstance().getBiometricHelper();

    private ScrollView actionsScrollView;
    private RelativeLayout
            myPagesSection,
            fingerprintPopup;

    private View registerPlusItem, titleLabel, bottomLabels;
    private ImageView avatarImage;
    private TextView mailLabel;
    private Switch touchIdSwitch;
    private LinearLayout darkView;
    /**
     * Built from the entered PIN by createAuthSession and handed to verifyPin and enableBiometric.
     * It stays null until a PIN is first entered, and it is passed to pinValidator.clear on pause
     * and on biometric cancel.
     */
    private KeyPair2 authSession;
    private ViewGroup contentRoot;

    /**
     * Pixel sizes read at the end of onCreate and used only by the drag handler. Its 0..1 factor
     * divides by expandedHeight minus collapsedHeight, so it assumes the expanded height is the
     * larger one.
     */
    private int collapsedHeight, expandedHeight, gridHalfPx;

    /**
     * Replaces authSession with a new KeyPair2 made from the PIN bytes. The keyboard dismiss
     * listener calls it just before verifyPin.
     */
    public void createAuthSession(byte[] pin) {
        authSession = new KeyPair2(pin);
    }

    /**
     * Receives the result of verifyPin and later the biometric prompt's outcome through the two
     * lambdas passed in onSuccess, so one instance carries a whole activation attempt.
     */
    class PinVerificationCallback implements Callback {
        /**
         * Invoked when the biometric prompt is cancelled. The switch was already set back to off
         * silently when activation began, so here only the stored setting and the popup need
         * resetting. It returns null to satisfy the Unit return type.
         */
        public Unit onCancelled(Integer arg0, CharSequence arg1) {
            pinValidator.clear(authSession);
            userData.setTouchIdEnabled(false);
            dismissFingerprintPopup();
            return null;
        }

        @Override
        public void onError(MobileErrorCode errorCode) {
            // The callback may arrive off the main thread, so the keyboard, dialog and switch
            // updates are posted to the UI thread.
            runOnUiThread(() -> {
                // The cases go by the enum's position. Positions 9 and 12 bring the keyboard back
                // with a retry message, which differs only in its text string. Position 11 shows
                // an ErrorDialog and closes the popup.
                switch (errorCode.ordinal()) {
                    case 9:
                        keyboardView.showKeyboard();
                        keyboardView.showError(getString(
                                R.string.keyboard_inputField_placeholder_authenticationFailed));
                        break;

                    case 12:
                        keyboardView.showKeyboard();
                        keyboardView.showError(getString(R.string.keyboard_inputField_placeholder_authenticationFailed_lastAttempt));
                        break;

                    case 11:
                        showPopup(new ErrorDialog(ProfileActivity.this, errorCode));
                        dismissFingerprintPopup();
                        break;

                    // Any other error code is thrown as an ActivityException on the UI thread, so
                    // the setChecked call below is skipped for those codes.
                    default:
                        throw new ActivityException(errorCode);
                }

                // Reached only for the three handled codes. The switch is normally already off
                // from the silent reset at activation, so this usually changes nothing. If it is
                // checked, the attached listener runs its off branch.
                touchIdSwitch.setChecked(false);
            });
        }

        /**
         * The only path that stores fingerprint sign-in as enabled. The switch is checked
         * silently, because the listener's checked branch would otherwise open the PIN popup
         * again.
         */
        public Unit onFingerprintSuccess() {
            userData.setTouchIdEnabled(true);
            setSwitchCheckedSilently(ProfileActivity.this, true);
            keyboardView.resetInput();
            dismissFingerprintPopup();
            return null;
        }

        @Override
        public void onSuccess(String message) {
            // The PIN was accepted. The popup is made INVISIBLE, not removed, so darkView stays
            // visible and a later dismissFingerprintPopup still clears the popup and overlay.
            runOnUiThread(() -> {
                fingerprintPopup.setVisibility(View.INVISIBLE);
                biometricPrompt.enableBiometric(ProfileActivity.this,
                        getResources().getString(R.string.touchid_alert_description_android),
                        getResources().getString(R.string.btn_cancel),
                        authSession,
                        () -> onFingerprintSuccess(),
                        (code, description) -> onCancelled(code, description));
            });
        }
    }

    /**
     * Routes menu taps by view id. Ids not listed here are ignored, and the delete and reset items
     * only open a confirm popup rather than acting at once.
     */
    private View.OnClickListener menuClickListener = v -> {
        switch (v.getId()) {
            case R.id.myPages_menuItem_myPagesWeb:
                openDefaultUrl();
                break;

            case R.id.myPages_menuItem_addNewDevice:
                startNewActivity(ScreenRoute.OLD_DEVICE_INFO_ACTIVITY, false);
                break;

            case R.id.myPages_menuItem_registerToPlus:
                startNewActivity(ScreenRoute.GET_PLUS_INFO1_ACTIVITY, false);
                break;

            case R.id.myPages_menuItem_about:
                startNewActivity(ScreenRoute.ABOUT_FREJA_EID_ACTIVITY, false);
                break;

            case R.id.myPages_menuItem_deleteAccount:
                showDeleteAccountPopup();
                break;

            case R.id.myPages_menuItem_resetData:
                showResetDataPopup();
                break;

            case R.id.myPages_menuItem_sharedControl:
                startNewActivity(ScreenRoute.SHARED_CONTROL_INFO1_ACTIVITY, false);
                break;
        }
    };

    /**
     * Toggling on starts the PIN-then-fingerprint flow, and toggling off disables fingerprint
     * sign-in straight away.
     */
    private CompoundButton.OnCheckedChangeListener touchIdCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // The user's check is undone without firing this listener, so the switch stays off
                // unless onFingerprintSuccess later sets it.
                setSwitchCheckedSilently(ProfileActivity.this, false);

                // Activation is blocked with a warning when no fingerprint is enrolled;
                // otherwise the dim overlay and PIN popup are shown so the PIN can be entered.
                if (biometricPrompt.isNoneEnrolled()) {
                    InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.WARNING);
                    builder.setTitle(R.string.touchId_popup_activationLocked_title);
                    builder.setMessage(R.string.touchId_popup_activationLocked_description);
                    builder.setPositiveButton(R.string.btn_ok);
                    ProfileActivity.this.showPopup(builder.build());
                } else {
                    darkView.setVisibility(View.VISIBLE);
                    // Fades in the dim overlay and clears its animation when the fade ends.
                    Animation fadeAnimationIn = new FadeAnimation().createAnimation(new AnimationListeners.AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            darkView.clearAnimation();
                        }
                    });
                    darkView.startAnimation(fadeAnimationIn);
                    // Inflates the popup content into the container on each activation.
                    // dismissFingerprintPopup removes all its child views, so repeated activations
                    // do not stack copies.
                    getLayoutInflater().inflate(R.layout.profile_touch_id_popup, fingerprintPopup);
                    fingerprintPopup.setVisibility(View.VISIBLE);
                    fadeAnimationIn = new FadeAnimation().createAnimation(new AnimationListeners.AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            darkView.clearAnimation();
                        }
                    });
                    fingerprintPopup.startAnimation(fadeAnimationIn);
                    // PIN entry continues in the keyboard dismiss listener set in onCreate.
                    keyboardView.showKeyboard();
                }
            } else {
                // Turning the switch off cancels any open biometric prompt and stores the setting
                // as disabled.
                biometricPrompt.cancelPrompt();
                userData.setTouchIdEnabled(false);
            }
        }
    };

    // Drags the my-pages header between its collapsed and expanded height; hands the gesture
    // to the content when the actions list can scroll in the drag direction.
    private View.OnTouchListener dragTouchListener = new View.OnTouchListener() {
        // Per-gesture state, reset on each ACTION_DOWN. Once touchDispatched becomes true, the
        // header stays fixed for the rest of that gesture.
        private float startY;
        private int startHeight;
        private boolean isDragging, touchDispatched;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen Y is used so that resizing the header under the finger does not
                    // move the reference point. The down event is forwarded so that content views
                    // can take later events, and returning true keeps this listener receiving the
                    // gesture.
                    startY = event.getRawY();
                    startHeight = myPagesSection.getMeasuredHeight();
                    isDragging = false;
                    touchDispatched = false;
                    contentRoot.dispatchTouchEvent(event);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The gesture goes to the list when it can scroll and either the finger moves
                    // down while the list can scroll up, or the header started collapsed and the
                    // finger moves up while the list can scroll down. The forwarding happens only
                    // before a header drag has begun.
                    float dragAmount = event.getRawY() - startY;
                    boolean isCollapsed = (startHeight == collapsedHeight);
                    boolean needScrollAfterCollapse = isCollapsed && (dragAmount < 0 && ProfileActivity.this.canScrollDown());
                    boolean alreadyCollapsedOrExpanded = (dragAmount > 0 && ProfileActivity.this.canScrollUp()) || needScrollAfterCollapse;
                    boolean needTransferToFullScroll = ProfileActivity.this.canScroll() && alreadyCollapsedOrExpanded;
                    if (!isDragging && needTransferToFullScroll) {
                        touchDispatched = contentRoot.dispatchTouchEvent(event);
                    }
                    if (!touchDispatched) {
                        // Any position within gridHalfPx of the start point is ignored, so small
                        // jitters on a tap do not resize the header.
                        if (Math.abs(dragAmount) < gridHalfPx) {
                            return false;
                        }
                        isDragging = true;
                        // The height is clamped between the two sizes. With collapsed 100 and
                        // expanded 300, starting at 100 and dragging down 150 gives 250 and a
                        // factor of 0.75. Dragging down 400 clamps to 300, giving a factor of 1.
                        int newHeight = Math.max(Math.min((int) (startHeight + dragAmount),
                                expandedHeight), collapsedHeight);
                        ViewGroup.LayoutParams params = myPagesSection.getLayoutParams();
                        float factor = ((float) (newHeight - collapsedHeight))
                                / (expandedHeight - collapsedHeight);
                        params.height = newHeight;
                        myPagesSection.setLayoutParams(params);
                        // The avatar size and the label margins and alpha follow the same factor,
                        // so they change together with the header height.
                        resizeAvatar(factor);
                        fadeMyPagesLabels(factor);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // A touch that never became a drag is forwarded as a tap, so clicks on the
                    // content under the touch surface still work.
                    if (!isDragging) {
                        return contentRoot.dispatchTouchEvent(event);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    return true;
                default:
                    return false;
            }
        }
    };

    @Override
    public void onStart() {
        // Runs on every start, so an avatar stored while the user was on another screen shows up
        // on return.
        super.onStart();

        if (photoRepository.hasAvatar()) {
            loadAvatar();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);
        biometricPrompt.dismiss();

        contentRoot = findViewById(R.id.content_root);
        actionsScrollView = findViewById(R.id.actions_scrollview);
        myPagesSection = findViewById(R.id.my_pages_section);
        avatarImage = findViewById(R.id.myPages_image);
        titleLabel = findViewById(R.id.myPages_label_title);
        bottomLabels = findViewById(R.id.layout_bottom_labels);

        touchIdSwitch = findViewById(R.id.myPages_menuItem_touchId);
        mailLabel = findViewById(R.id.myPages_label_mail);

        registerPlusItem = findViewById(R.id.myPages_menuItem_registerToPlus);
        View deleteAccountItem = findViewById(R.id.myPages_menuItem_deleteAccount);
        View resetDataItem = findViewById(R.id.myPages_menuItem_resetData);
        View sharedControlItem = findViewById(R.id.myPages_menuItem_sharedControl);

        // Delete-account and reset-data items are only made visible for test users.
        if (userData.getConfig().isTestUser()) {
            deleteAccountItem.setVisibility(View.VISIBLE);
            resetDataItem.setVisibility(View.VISIBLE);
        }

        // Shared control shows for test users or test builds. The options menu layout then gets an
        // extra grid_9x offset to make room for it.
        if (userData.getConfig().isTestUser() || deviceInfo.isTestBuild()) {
            sharedControlItem.setVisibility(View.VISIBLE);

            int offset = getResources().getDimensionPixelSize(R.dimen.grid_9x);
            layoutDecorator.applyOffset(findViewById(R.id.actions_optionsMenu_layout), offset);
        }


        // darkView's visibility is checked by dismissFingerprintPopup and onBackPressed to tell
        // whether the PIN popup is open.
        darkView = findViewById(R.id.profile_dark_view);
        fingerprintPopup = findViewById(R.id.enable_fingerprint_popup);
        mailLabel.setText(userData.getConfig().getEmail());

        findViewById(R.id.touch_surface).setOnTouchListener(dragTouchListener);

        NavigationBar navBar = findViewById(R.id.navigation_profile);

        // Each tab records an analytics event, navigates, and then finishes this activity.
        navBar.setOnScanTabClickListener(v -> {
            FeidApplication.getInstance().getAnalytics().track(AnalyticsEvent.TAB_BAR_QR_SCANNER_CLICK);
            qrNavigator.open(ProfileActivity.this);
            finish();
        });

        navBar.setOnHomeTabClickListener(v -> {
            FeidApplication.getInstance().getAnalytics().track(AnalyticsEvent.TAB_BAR_HOME_CLICK);
            startNewActivity(ScreenRoute.TRANSACTION_LIST_ACTIVITY, false);
            finish();
        });

        navBar.setOnExploreTabClickListener(v -> {
            FeidApplication.getInstance().getAnalytics().track(AnalyticsEvent.TAB_BAR_EXPLORE_CLICK);
            startNewActivity(ScreenRoute.EXPLORE_ACTIVITY, false);
            finish();
        });

        findViewById(R.id.myPages_menuItem_about).setOnClickListener(menuClickListener);
        findViewById(R.id.myPages_menuItem_addNewDevice).setOnClickListener(menuClickListener);
        findViewById(R.id.myPages_menuItem_myPagesWeb).setOnClickListener(menuClickListener);
        registerPlusItem.setOnClickListener(menuClickListener);
        deleteAccountItem.setOnClickListener(menuClickListener);
        resetDataItem.setOnClickListener(menuClickListener);
        sharedControlItem.setOnClickListener(menuClickListener);
        touchIdSwitch.setOnCheckedChangeListener(touchIdCheckListener);

        // When fingerprint use is prevented, the switch is hidden, though it still gets its
        // listener.
        boolean isTouchIdPrevented = userData.getConfig().isTouchIdPrevented();
        touchIdSwitch.setVisibility(isTouchIdPrevented ? View.GONE : View.VISIBLE);
        AccountStatus status = userData.getConfig().getAccountStatus();
        String country = userData.getConfig().getCountryCode();
        boolean isPremiumCountry = eligibilityChecker.isPremium(country);
        // Plus registration needs a premium country and a status exactly equal to EXTENDED.
        // onResume, by contrast, compares levels with greater-or-equal.
        boolean canRegisterPlus = isPremiumCountry && status.equals(AccountStatus.EXTENDED);
        registerPlusItem.setVisibility(canRegisterPlus ? View.VISIBLE : View.GONE);

        keyboardView = new PinKeyboardController(this, (FrejaEidKeyboardView) findViewById(R.id.profilekeyboardview), true);

        // An empty PIN just closes the popup. Otherwise the bytes are read before clearPin,
        // wrapped into authSession, and sent for verification.
        keyboardView.setDismissListener(() -> {
            byte[] pinValue = keyboardView.getPinBytes();

            if (pinValidator.isEmpty(pinValue)) {
                dismissFingerprintPopup();
                return;
            }

            keyboardView.clearPin();
            createAuthSession(pinValue);
            authRequester.verifyPin(authSession, new PinVerificationCallback());
        });

        // The keyboard starts hidden, and tapping the dim overlay behaves like back, which closes
        // the popup.
        keyboardView.hideKeyboard();
        darkView.setOnClickListener(view -> onBackPressed());

        collapsedHeight = getResources().getDimensionPixelSize(R.dimen.my_pages_section_height_collapsed);
        expandedHeight = getResources().getDimensionPixelSize(R.dimen.my_pages_section_height_expanded);
        gridHalfPx = getResources().getDimensionPixelSize(R.dimen.grid_half);
    }

    /**
     * Sets the switch from code without reaching touchIdCheckListener by detaching it, setting the
     * state and reattaching it. It is static and takes the activity explicitly.
     */
    private static void setSwitchCheckedSilently(ProfileActivity profileActivity, boolean checked) {
        profileActivity.touchIdSwitch.setOnCheckedChangeListener(null);
        profileActivity.touchIdSwitch.setChecked(checked);
        profileActivity.touchIdSwitch.setOnCheckedChangeListener(profileActivity.touchIdCheckListener);
    }

    private void dismissFingerprintPopup() {
        // Does nothing unless the overlay is visible, so calling it when the popup is already
        // closed is harmless. The container looked up here is the same view held in
        // fingerprintPopup.
        if (darkView != null && darkView.getVisibility() == View.VISIBLE) {
            RelativeLayout popup = findViewById(R.id.enable_fingerprint_popup);

            popup.removeAllViews();
            popup.setVisibility(View.GONE);
            keyboardView.hideKeyboard();
            darkView.setVisibility(View.GONE);
        }
    }

    /**
     * On confirm, the delete callback is set before resetSession, so the result of the reset
     * reaches ProfileFailureListener. Cancel does nothing.
     */
    private void showDeleteAccountPopup() {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(this);

        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.WARNING);
        builder.setTitle(R.string.testMode_popup_deleteAccount_title);
        builder.setMessage(R.string.testMode_popup_deleteAccount_description);
        builder.setNegativeButton(R.string.btn_cancel);
        builder.setOnConfirm(() -> { sessionManager.setDeleteAccountCallback(new ProfileFailureListener(ProfileActivity.this)); sessionManager.resetSession(); });
        builder.setOnCancel(() -> { });
        builder.setPositiveButton(R.string.testMode_popup_deleteAccount_btn);

        confirmDialog.show(builder.build());
    }

    /**
     * On confirm, the session state is cleared and the app restarts at the splash screen.
     */
    private void showResetDataPopup() {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(this);

        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.WARNING);
        builder.setTitle(R.string.resetData_title_android);
        builder.setMessage(R.string.resetData_description_android);
        builder.setNegativeButton(R.string.btn_cancel);
        builder.setOnConfirm(() -> {
            sessionManager.clearState();
            restartAtSplash();
        });
        builder.setOnCancel(() -> { });
        builder.setPositiveButton(R.string.resetData_btn_confirm_android);

        confirmDialog.show(builder.build());
    }

    /**
     * Loads the stored bitmap, crops it to a circle and sets it through runOnUiThread, so it can
     * be called from any thread. Any exception is rethrown as an ActivityException with
     * AVATAR_PHOTO_READ_ERROR.
     */
    private void loadAvatar() {
        try {
            Bitmap photoBitmap = photoRepository.loadAvatar();
            final Bitmap circleImage = avatarProcessor.toCircle(photoBitmap);

            runOnUiThread(() -> avatarImage.setImageBitmap(circleImage));
        } catch (Exception e) {
            throw new ActivityException(ErrorCode.AVATAR_PHOTO_READ_ERROR, e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The switch is enabled if biometrics can authenticate or no fingerprint is enrolled yet,
        // and its state is synced from the stored setting without firing the listener.
        if (biometricPrompt.canAuthenticate() || biometricPrompt.isNoneEnrolled()) {
            touchIdSwitch.setEnabled(true);
            setSwitchCheckedSilently(this, userData.getConfig().isTouchIdEnabled());
        } else {
            // When disabled, the switch keeps whatever checked state it had.
            touchIdSwitch.setEnabled(false);
        }

        AccountStatus status = userData.getConfig().getAccountStatus();

        // Registers for avatar delivery only when the account level is at least EXTENDED and no
        // avatar is stored yet.
        if (status.getLevel() >= AccountStatus.EXTENDED.getLevel() && !photoRepository.hasAvatar()) {
            sessionManager.setAvatarCallback(new ProfileSessionListener(this));
        }

        sessionManager.setPersonDataCallback(new ProfileTextListener(this));
    }

    @Override
    public void onPause() {
        // The session built from the PIN is handed to pinValidator.clear before the activity
        // pauses. authSession can still be null here if no PIN was entered.
        pinValidator.clear(authSession);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // While the PIN popup is open, back closes the popup instead of leaving the screen.
        if (darkView != null && darkView.getVisibility() == View.VISIBLE) {
            dismissFingerprintPopup();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Per View.canScrollVertically, -1 checks scrolling up and 1 checks scrolling down. canScroll
     * is true if either direction is possible.
     */
    private boolean canScroll() {
        return actionsScrollView.canScrollVertically(-1) ||
                actionsScrollView.canScrollVertically(1);
    }

    private boolean canScrollUp() {
        return actionsScrollView.canScrollVertically(-1);
    }

    private boolean canScrollDown() {
        return actionsScrollView.canScrollVertically(1);
    }

    /**
     * Interpolates linearly between the collapsed and expanded sizes and truncates to int. For
     * example, an avatar of 40 to 100 px at factor 0.5 gives 70 px, and the circle behind it
     * scales the same way.
     */
    private void resizeAvatar(float factor) {
        Resources res = getResources();
        int avSmall = res.getDimensionPixelSize(R.dimen.avatar_size_collapsed);
        int avBig = res.getDimensionPixelSize(R.dimen.avatar_size_expanded);
        int cSmall = res.getDimensionPixelSize(R.dimen.circle_size_collapsed);
        int cBig = res.getDimensionPixelSize(R.dimen.circle_size_expanded);
        int avSize = (int) (avSmall + (avBig - avSmall) * factor);
        int cSize = (int) (cSmall + (cBig - cSmall) * factor);
        ViewGroup.LayoutParams params = avatarImage.getLayoutParams();

        params.height = avSize;
        params.width = avSize;
        avatarImage.setLayoutParams(params);
        params = findViewById(R.id.circle_avatar).getLayoutParams();
        params.height = cSize;
        params.width = cSize;
        findViewById(R.id.circle_avatar).setLayoutParams(params);
    }

    /**
     * Margins are interpolated like the avatar size, and alpha equals the factor. Both labels are
     * therefore invisible when the header is fully collapsed and opaque when it is fully expanded.
     */
    private void fadeMyPagesLabels(float factor) {
        Resources res = getResources();
        int dTitleSmall = res.getDimensionPixelSize(R.dimen.label_mypages_distance_collapsed);
        int dTitleBig = res.getDimensionPixelSize(R.dimen.label_mypages_distance_expanded);
        int dBottomSmall = res.getDimensionPixelSize(R.dimen.label_bottomlabels_distance_collapsed);
        int dBottomBig = res.getDimensionPixelSize(R.dimen.label_bottomlabels_distance_expanded);
        int dTitle = (int) (dTitleSmall + (dTitleBig - dTitleSmall) * factor);
        int dBottom = (int) (dBottomSmall + (dBottomBig - dBottomSmall) * factor);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleLabel.getLayoutParams();

        params.topMargin = dTitle;
        titleLabel.setLayoutParams(params);
        titleLabel.setAlpha(factor);
        params = (RelativeLayout.LayoutParams) bottomLabels.getLayoutParams();
        params.bottomMargin = dBottom;
        bottomLabels.setLayoutParams(params);
        bottomLabels.setAlpha(factor);
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    /** The label that shows the user's name: the mail label of the profile header. */
    public static TextView getNameLabel(ProfileActivity activity) {
        return activity.mailLabel;
    }

    /**
     * Gives outside code the activity's EidServiceClient. Like the other static helpers here, it
     * takes the activity as a parameter.
     */
    public static EidServiceClient getUserManager(ProfileActivity activity) {
        return activity.sessionManager;
    }

    /** Shows the stored avatar again, e.g. after a new one arrived. */
    public static void refreshAvatar(ProfileActivity activity) {
        // Reloads only when an avatar is stored, so calling it before one arrives changes nothing.
        if (activity.photoRepository.hasAvatar()) {
            activity.loadAvatar();
        }
    }
}

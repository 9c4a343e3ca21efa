/*
 * Lets a user choose and confirm a PIN during registration. onCreate caches the two PIN fields,
 * their error labels and the confirm button. It also wires a PIN keyboard whose OK key, like the
 * button, runs onConfirmClicked. When the two entries match, the PIN bytes become a pending
 * request and both fields are cleared. A coroutine then sends the request through the registration
 * service, after which onVerifySuccess hands a success runnable to the UI thread. onPause clears
 * the pending request.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.FeidPinEditText;
import com.ralvivia.frejaeid.customviews.keyboard.KeyboardDismissListener;
import com.ralvivia.frejaeid.customviews.keyboard.KeyboardVisibilityListener;
import com.ralvivia.frejaeid.customviews.keyboard.PinKeyboardController;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ByteArrays;
import com.ralvivia.frejaeid.services.general.CountryProvider;
import com.ralvivia.frejaeid.services.general.NotificationHelper;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.ActivityException;
import app.core2.Callback;
import app.core2.ConfigManager;
import app.core2.EventTracker;
import app.core2.InfoPopup;
import app.core2.KeyPair2;
import app.core2.MobileErrorCode;
import app.core2.PopupType;
import app.core2.RegistrationService;
import core.NotificationItem;
import app.core2.ScopeHolder;
import app.core2.ScreenRoute;
import app.core2.UserProfile;
import app.core2.ViewIds;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.core2.Function2;
import app.core2.Intrinsics;
import app.core2.SuspendLambda;
import kotlin.Unit;

import java.util.HashMap;

public class SetPinActivity extends ToolbarActivity {

    private final String className;

    /**
     * These services are read once in the constructor, so they are set before onCreate or any
     * static helper uses them.
     */
    private final ByteArrays serviceHolder;
    private final NotificationHelper reminderScheduler;
    private final EventTracker eventTracker;
    private final ConfigManager accountStore;
    private final RegistrationService registrationService;
    private final CountryProvider countryProvider;
    private final ScopeHolder coroutineScope;

    /**
     * Fixed at 6. In this class it is read only through getPinLength.
     */
    private final int pinLength;
    /**
     * Pixels kept between a focused PIN field and the top of the keyboard; scrollToFocusedField
     * subtracts it from the visible height.
     */
    private final int scrollMargin;

    /**
     * Taken from the stored profile in onCreate. createToolbar reads it to choose restore or
     * register texts.
     */
    private boolean isRestore;

    /**
     * Set by onConfirmClicked only when both entries match. onPause calls clear on it, but the
     * reference stays set afterwards.
     */
    private KeyPair2 pinRequest;

    /**
     * View references assigned in onCreate; they are null before that, which is why every accessor
     * below branches on null.
     */
    private TextView chooseErrorLabel;
    private TextView confirmErrorLabel;
    private Button confirmButton;
    public FeidPinEditText choosePinField;
    public FeidPinEditText confirmPinField;
    /**
     * Map from view id to view for findCachedView. It is created on the first lookup, not here.
     */
    private HashMap hashMap;

    /**
     * Reads all seven services from FeidApplication.getInstance(), one call per service, and fixes
     * the two numeric constants.
     */
    public SetPinActivity() {
        this.className = SetPinActivity.class.getName();
        this.pinLength = 6;
        this.scrollMargin = 50;

        FeidApplication application;
        String s = NativeBridge.decode(16311);

        application = FeidApplication.getInstance();
        Intrinsics.d(application, s);
        accountStore = application.getConfigManager();
        application = FeidApplication.getInstance();
        Intrinsics.d(application, s);
        registrationService = application.getRegistrationService();
        application = FeidApplication.getInstance();
        Intrinsics.d(application, s);
        eventTracker = application.getEventTracker();
        application = FeidApplication.getInstance();
        Intrinsics.d(application, s);
        serviceHolder = application.getByteArrays();
        application = FeidApplication.getInstance();
        Intrinsics.d(application, s);
        countryProvider = application.getCountryProvider();
        application = FeidApplication.getInstance();
        Intrinsics.d(application, s);
        reminderScheduler = application.getNotificationHelper();
        application = FeidApplication.getInstance();
        Intrinsics.d(application, s);
        coroutineScope = application.getScopeHolder();
    }

    /**
     * Loads the layout and starts event tracking, then reads the restore flag from the profile.
     * Next it finds each view through the cache and stores it in its field, attaches text watchers
     * and builds the PIN keyboard. Touch handling is hooked on the scroll view last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pin_scroll);
        this.eventTracker.start();
        ConfigManager accountStore = this.accountStore;
        Intrinsics.d(accountStore, NativeBridge.decode(16334));
        UserProfile newAccount = accountStore.getUserProfile();
        Intrinsics.d(newAccount, NativeBridge.decode(16335));
        isRestore = newAccount.isRestore();
        // Each PIN field is given its own counter label for the number of characters entered.
        FeidPinEditText choosePinField = (FeidPinEditText) findCachedView(ViewIds.setPin_inputField_choosePin);
        choosePinField.setCharacterCounterLabel((TextView) findCachedView(ViewIds.setPin_textView_choosePin_counter));
        // Focus starts in the choose field, so the first digits typed go there.
        choosePinField.requestFocus();
        Intrinsics.d(choosePinField, NativeBridge.decode(16336));
        this.choosePinField = choosePinField;
        TextView chooseErrorLabel = (TextView) findCachedView(ViewIds.setPin_label_choosePin_error);
        Intrinsics.d(chooseErrorLabel, NativeBridge.decode(16337));
        this.chooseErrorLabel = chooseErrorLabel;
        FeidPinEditText confirmPinField = (FeidPinEditText) findCachedView(ViewIds.setPin_inputField_confirmPin);
        confirmPinField.setCharacterCounterLabel((TextView) findCachedView(ViewIds.setPin_textView_confirmPin_counter));
        Intrinsics.d(confirmPinField, NativeBridge.decode(16338));
        this.confirmPinField = confirmPinField;
        TextView confirmErrorLabel = (TextView) findCachedView(ViewIds.setPin_label_confirmPin_error);
        Intrinsics.d(confirmErrorLabel, NativeBridge.decode(16339));
        this.confirmErrorLabel = confirmErrorLabel;
        Button confirmButton = (Button) findCachedView(ViewIds.setPin_btn_confirm);
        // This button and the keyboard's dismiss listener both call onConfirmClicked, so either
        // path runs the same match-and-send logic.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SetPinActivity.onConfirmClicked(SetPinActivity.this);
            }
        });
        Intrinsics.d(confirmButton, NativeBridge.decode(16340));
        this.confirmButton = confirmButton;
        choosePinField = this.choosePinField;
        if (choosePinField == null) {
            Intrinsics.l(NativeBridge.decode(16342));
        }
        // The watchers receive the activity, not the field. Both fields are already stored, so
        // they are set before any text change fires.
        choosePinField.addTextChangedListener(new PinButtonWatcher(this));
        confirmPinField = this.confirmPinField;
        if (confirmPinField == null) {
            Intrinsics.l(NativeBridge.decode(16341));
        }
        confirmPinField.addTextChangedListener(new PinTextWatcher(this));
        // The keyboard is bound to both PIN field ids, so one keyboard serves the choose and
        // confirm inputs.
        PinKeyboardController keyboardView = new PinKeyboardController(this, R.id.keyboardview, false);
        keyboardView.attachPinFields(R.id.setPin_inputField_choosePin, R.id.setPin_inputField_confirmPin);
        keyboardView.setOkButtonText(MediaSessionCompat.getString(R.string.btn_ok));
        keyboardView.setDismissListener(new KeyboardDismissListener() {
            @Override
            public final void onDismiss() {
                SetPinActivity.onConfirmClicked(SetPinActivity.this);
            }
        });
        keyboardView.setVisibilityListener(new KeyboardVisibilityListener() {
            @Override
            public void onShow() {
                // A visibility of 0 is View.VISIBLE. Showing the keyboard hides any shown mismatch
                // error before the focused field is scrolled into view.
                if (SetPinActivity.getChooseError(SetPinActivity.this).getVisibility() == 0
                        || SetPinActivity.getConfirmError(SetPinActivity.this).getVisibility() == 0) {
                    SetPinActivity.hideErrors(SetPinActivity.this);
                }
                SetPinActivity.scrollToFocusedField(SetPinActivity.this);
            }

            @Override
            public void onHide() {
                // When the keyboard hides, the scroll position returns to the top.
                ScrollView scrollView = (ScrollView) findCachedView(ViewIds.mainScrollView);
                scrollView.scrollTo(0, 0);
            }
        });
        // scrollToFocusedField reads this controller to get the keyboard height.
        this.keyboardView = keyboardView;
        ScrollView scrollView = (ScrollView) findCachedView(ViewIds.mainScrollView);
        // If the layout has no main scroll view, onCreate ends here without a touch listener.
        if (scrollView == null) {
            return;
        }
        scrollView = (ScrollView) findCachedView(ViewIds.mainScrollView);
        scrollView.setOnTouchListener(new PinTouchListener(this));
    }

    /**
     * Builds a header without a back button. Title and description use the restore or register
     * strings according to isRestore. A new registration gets a generic account-status line plus a
     * step indicator at the create-PIN step. Otherwise it gets a restore or register status with a
     * plain title and description. The toolbar is stored in the toolbar field before being
     * returned.
     */
    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.hideBackButton();
        int textId = isRestore ?
                R.string.header_label_title_restore : R.string.header_label_title_register;
        String title = MediaSessionCompat.getString(textId);
        textId = isRestore ?
                R.string.header_label_description_restore : R.string.header_label_description_register;
        String description = MediaSessionCompat.getString(textId);
        ConfigManager newAccountService = accountStore;
        Intrinsics.d(newAccountService, NativeBridge.decode(16343));
        if (newAccountService.isNewRegistration()) {
            String status = MediaSessionCompat.getString(R.string.header_label_status_account_status);
            builder.setStatus(status);
            builder.setTitleWithSteps(title, description, false);
            builder.setRegistrationStep(UserRegistrationStep.INSTALL_TO_BASIC_CREATE_PIN);
        } else {
            textId = isRestore ? R.string.header_label_status_restore
                    : R.string.header_label_status_register;
            String status = MediaSessionCompat.getString(textId);
            builder.setStatus(status);
            builder.setTitleAndDescription(title, description);
        }
        ToolbarDropdownFragment toolbar = builder.build();
        this.toolbar = toolbar;
        Intrinsics.d(toolbar, NativeBridge.decode(16344));
        return toolbar;
    }

    /**
     * The empty body means back presses do nothing on this screen, and super is not called.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Starts a coroutine in lifecycleTracker that awaits
     * registrationService.onConnectionEstablished. The coroutine takes no further step after that
     * call returns.
     */
    public void onConnectionEstablishedCallback() {
        CoroutineScope method = lifecycleTracker;
        Intrinsics.d(method, NativeBridge.decode(16333));
        // State machine of a suspend lambda. Label 0 runs the service call, label 1 is the resume
        // after it suspended, and any other label throws IllegalStateException.
        @DebugMetadata(c = "com.ralvivia.frejaeid.activities.registration.basic.SetPinActivity$onConnectionEstablishedCallback$1", f = "SetPinActivity.kt", l = 313, m = "invokeSuspend")
        final class ConnectionEstablishedCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
            private CoroutineScope scope;
            public Object savedScope;
            public int label;

            @Override
            public final Object invoke(Object o, Object o1) {
                Continuation completion = (Continuation) o1;
                Intrinsics.e(completion, NativeBridge.decode(19022));
                ConnectionEstablishedCallbackLambda lambda = new ConnectionEstablishedCallbackLambda(completion);
                lambda.scope = (CoroutineScope) o;
                // invoke builds a fresh instance bound to the given scope and runs its first step
                // with Unit as input.
                return lambda.i(Unit.INSTANCE);
            }

            @Override
            public final Object i(Object o) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = label;
                // A nonzero label means the coroutine is resuming. Only label 1 is valid; it
                // checks the resumed value and ends the body.
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(NativeBridge.decode(19024));
                    }
                    MediaSessionCompat.throwOnFailure(o);
                } else {
                    MediaSessionCompat.throwOnFailure(o);
                    CoroutineScope currentScope = scope;
                    RegistrationService service = SetPinActivity.getRegistrationService(SetPinActivity.this);
                    savedScope = currentScope;
                    // label is set to 1 before the call, so a later resumption takes the resume
                    // branch instead of calling the service a second time.
                    label = 1;
                    // If the service suspends, the suspension marker is returned and i is
                    // re-entered on resume. Otherwise execution falls through to return Unit.
                    if (service.onConnectionEstablished(this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }

            public ConnectionEstablishedCallbackLambda(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> completion) {
                Intrinsics.e(completion, NativeBridge.decode(19023));
                ConnectionEstablishedCallbackLambda lambda = new ConnectionEstablishedCallbackLambda(completion);
                lambda.scope = (CoroutineScope) o;
                return (Continuation<Unit>) (Continuation) lambda;
            }
        }
        // Starts the coroutine in the activity's lifecycle scope with the default context and
        // start mode.
        BuildersKt.launch((CoroutineScope) method, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConnectionEstablishedCallbackLambda(null));
    }

    /**
     * Shows the popup that follows a verified PIN, with texts chosen by whether the profile's
     * country is supported. A supported country gets the normal description and a continue button
     * that opens the add-document screen. It also gets a finalise-later button that opens
     * transactions. An unsupported country gets the unsupported description and only a continue
     * button, which opens transactions.
     */
    public void showAccountCreatedPopup() {
        ConfigManager accountStore = this.accountStore;
        Intrinsics.d(accountStore, NativeBridge.decode(16328));
        UserProfile newAccount = accountStore.getUserProfile();
        Intrinsics.d(newAccount, NativeBridge.decode(16329));
        String selectedCountry = newAccount.getCountry();
        boolean supportedCountry = countryProvider.isSupported(selectedCountry);
        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
        builder.setTitle(R.string.popup_accountCreated_title);
        int supportedTextId = supportedCountry ?
                R.string.popup_accountCreated_description : R.string.popup_accountCreated_unsupported_description;
        builder.setDescription(supportedTextId);
        builder.setActionButtonText(R.string.btn_continue);
        builder.setActionCallback(new InfoPopup.ActionCallback() {
            @Override
            public final void onAction() {
                String s1 = NativeBridge.decode(18717);
                FeidApplication application;
                // supportedCountry is captured from the enclosing method, so the action follows
                // the same branch that chose the description.
                if (supportedCountry) {
                    application = FeidApplication.getInstance();
                    Intrinsics.d(application, s1);
                    application.getAnalytics().track(AnalyticsEvent.SET_PIN_POPUP_CONTINUE_TO_ADD_DOCUMENT);
                    SetPinActivity.this.startNewActivity(ScreenRoute.ADD_DOCUMENT_INFO_ACTIVITY, false);
                } else {
                    application = FeidApplication.getInstance();
                    Intrinsics.d(application, s1);
                    application.getAnalytics().track(AnalyticsEvent.SET_PIN_POPUP_FINISH_BASIC_REGISTRATION);
                    SetPinActivity.this.openTransactions();
                }
            }
        });
        // Only supported countries get a cancel button and listener; otherwise the popup offers
        // the action button alone.
        if (supportedCountry) {
            builder.setCancelButtonText(R.string.chooseDocument_btn_finaliseLater);
            builder.setCancelListener(new InfoPopup.CancelListener() {
                @Override
                public final void onCancel() {
                    FeidApplication application = FeidApplication.getInstance();
                    Intrinsics.d(application, NativeBridge.decode(18889));
                    application.getAnalytics().track(AnalyticsEvent.SET_PIN_POPUP_FINALIZE_LATER);
                    SetPinActivity.this.openTransactions();
                }
            });
        }

        InfoPopup popup = builder.build();

        showPopup(popup);
    }

    /**
     * Starts a coroutine in lifecycleTracker that sends pinRequest through
     * registrationService.sendVerify and then calls onVerifySuccess. If sendVerify throws, the
     * exception leaves i before onVerifySuccess is reached.
     */
    public void sendVerifyEvent(KeyPair2 pinRequest, Callback callback) {
        Intrinsics.e(pinRequest, NativeBridge.decode(16330));
        Intrinsics.e(callback, NativeBridge.decode(16331));
        CoroutineScope method = lifecycleTracker;
        Intrinsics.d(method, NativeBridge.decode(16332));
        @DebugMetadata(c = "com.ralvivia.frejaeid.activities.registration.basic.SetPinActivity$sendVerifyEvent$1", f = "SetPinActivity.kt", l = 154, m = "invokeSuspend")
        final class SendVerifyEventCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
            private CoroutineScope scope;
            public Object savedScope;
            public int label;

            @Override
            public final Object invoke(Object o, Object o1) {
                Continuation completion = (Continuation) o1;
                Intrinsics.e(completion, NativeBridge.decode(18719));
                SendVerifyEventCallbackLambda lambda = new SendVerifyEventCallbackLambda(completion);
                lambda.scope = (CoroutineScope) o;
                return lambda.i(Unit.INSTANCE);
            }

            @Override
            public final Object i(Object o) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(NativeBridge.decode(18721));
                    }
                    MediaSessionCompat.throwOnFailure(o);
                } else {
                    MediaSessionCompat.throwOnFailure(o);
                    CoroutineScope currentScope = scope;
                    RegistrationService service = SetPinActivity.getRegistrationService(SetPinActivity.this);
                    // The request is the enclosing method's parameter, captured by this local
                    // class.
                    KeyPair2 request = pinRequest;
                    savedScope = currentScope;
                    // Setting label to 1 before the call makes a resumption skip the send and go
                    // straight to onVerifySuccess.
                    label = 1;
                    if (service.sendVerify(request, this) == suspended) {
                        return suspended;
                    }
                }
                // Both the non-suspending path and the resume path reach this call, so success is
                // reported once per completed send.
                SetPinActivity.onVerifySuccess(SetPinActivity.this);
                return Unit.INSTANCE;
            }

            public SendVerifyEventCallbackLambda(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> completion) {
                Intrinsics.e(completion, NativeBridge.decode(18720));
                SendVerifyEventCallbackLambda lambda = new SendVerifyEventCallbackLambda(completion);
                lambda.scope = (CoroutineScope) o;
                return (Continuation<Unit>) (Continuation) lambda;
            }
        }
        BuildersKt.launch((CoroutineScope) method, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendVerifyEventCallbackLambda(null));
    }

    @Override
    public void onPause() {
        ByteArrays method;
        method = serviceHolder;
        // A null pinRequest means no matching PIN has been confirmed since the activity was
        // created, so there is nothing to clear.
        KeyPair2 pinRequest = this.pinRequest;
        if (method == null) {
            throw null;
        }
        // Wipe the entered PIN when leaving the screen
        if (pinRequest != null) {
            pinRequest.clear();
        }
        // super.onPause runs after the PIN bytes are cleared.
        super.onPause();
    }

    /**
     * Caches findViewById results by id. For example, the first call for mainScrollView looks the
     * view up and stores it, and later calls return it from the map. A null result is stored too,
     * but get then yields null, so that id is looked up again on every call.
     */
    public View findCachedView(final int viewId) {
        if (hashMap == null) {
            hashMap = new HashMap();
        }
        Object value = hashMap.get(viewId);
        if (value == null) {
            value = findViewById(viewId);
            hashMap.put(viewId, value);
        }
        return (View) value;
    }

    /**
     * Posts the first and then the second finish-registration reminder through the notification
     * helper.
     */
    public static final void scheduleReminders(final SetPinActivity setPinActivity) {
        setPinActivity.reminderScheduler.postNotification(NotificationItem.FINISH_REGISTRATION_REMINDER_FIRST);
        setPinActivity.reminderScheduler.postNotification(NotificationItem.FINISH_REGISTRATION_REMINDER_SECOND);
    }

    /**
     * Sets the profile's pending-PIN flag to false and saves the profile, then shows the
     * account-created popup. The profile is saved before the popup appears.
     */
    public static final void markRegistrationComplete(final SetPinActivity setPinActivity) {
        ConfigManager accountStore = setPinActivity.accountStore;
        Intrinsics.d(accountStore, NativeBridge.decode(16312));
        UserProfile newAccount = accountStore.getUserProfile();
        newAccount.setPinPending(false);
        setPinActivity.accountStore.saveUserProfile(newAccount);
        setPinActivity.showAccountCreatedPopup();
    }

    /**
     * runOnUiThread runs the runnable at once when called on the UI thread and otherwise posts it
     * there. This lets the coroutine and VerifyCallback call this from any thread.
     */
    public static final void onVerifySuccess(final SetPinActivity setPinActivity) {
        setPinActivity.runOnUiThread(new SetPinSuccessRunnable(setPinActivity));
    }

    /**
     * Undoes the error state that a mismatch in onConfirmClicked sets. Both labels become GONE, so
     * they take no layout space, and both fields lose their activated state.
     */
    public static final void hideErrors(final SetPinActivity setPinActivity) {
        TextView chooseErrorLabel = setPinActivity.chooseErrorLabel;
        if (chooseErrorLabel == null) {
            Intrinsics.l(NativeBridge.decode(16319));
        }
        chooseErrorLabel.setVisibility(View.GONE);
        TextView confirmErrorLabel = setPinActivity.confirmErrorLabel;
        if (confirmErrorLabel == null) {
            Intrinsics.l(NativeBridge.decode(16318));
        }
        confirmErrorLabel.setVisibility(View.GONE);
        FeidPinEditText choosePinField = setPinActivity.choosePinField;
        if (choosePinField == null) {
            Intrinsics.l(NativeBridge.decode(16317));
        }
        choosePinField.setActivated(false);
        FeidPinEditText confirmPinField = setPinActivity.confirmPinField;
        if (confirmPinField == null) {
            Intrinsics.l(NativeBridge.decode(16316));
        }
        confirmPinField.setActivated(false);
    }

    // Scrolls so that the focused PIN field stays visible above the keyboard
    public static final void scrollToFocusedField(final SetPinActivity setPinActivity) {
        View currentFocus = setPinActivity.getCurrentFocus();
        // Only a focused PIN field is handled; no focus or focus on another view leaves the scroll
        // unchanged.
        if (currentFocus != null && currentFocus instanceof FeidPinEditText) {
            int focusedHeight = currentFocus.getHeight();
            int[] locationOnScreen = new int[2];
            currentFocus.getLocationOnScreen(locationOnScreen);
            int focusedBottom = locationOnScreen[1] + focusedHeight;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowMgr = setPinActivity.getWindowManager();
            Intrinsics.d(windowMgr, NativeBridge.decode(16320));
            windowMgr.getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            PinKeyboardController keyboardView = setPinActivity.keyboardView;
            Intrinsics.d(keyboardView, NativeBridge.decode(16321));
            // Example: a field whose top is at screen y 1400 and whose height is 100 ends at 1500.
            // On a 2000-pixel display with a 600-pixel keyboard and a margin of 50, the visible
            // limit is 2000 - 600 - 50 = 1350. The view therefore scrolls down by 150, and a
            // negative result scrolls up instead.
            int scrollHeight = focusedBottom - (height - keyboardView.getKeyboardHeight() - setPinActivity.scrollMargin);
            ScrollView scrollView = (ScrollView) setPinActivity.findCachedView(ViewIds.mainScrollView);
            scrollView.scrollBy(0, scrollHeight);
        }
    }

    /**
     * Compares the two entries with matchesPin. On a mismatch both error labels are shown and both
     * fields are marked activated, and nothing is sent. On a match, the choose field's bytes
     * become pinRequest and both fields are cleared. A dialog is then shown unless one already is,
     * and the request is sent with a new VerifyCallback.
     */
    public static final void onConfirmClicked(final SetPinActivity setPinActivity) {
        FeidPinEditText choosePinField = setPinActivity.choosePinField;
        String s = NativeBridge.decode(16322);
        if (choosePinField == null) {
            Intrinsics.l(s);
        }
        FeidPinEditText confirmPinField = setPinActivity.confirmPinField;
        String s1 = NativeBridge.decode(16323);
        if (confirmPinField == null) {
            Intrinsics.l(s1);
        }
        if (!choosePinField.matchesPin(confirmPinField)) {
            TextView chooseErrorLabel = setPinActivity.chooseErrorLabel;
            if (chooseErrorLabel == null) {
                Intrinsics.l(NativeBridge.decode(16325));
            }
            chooseErrorLabel.setVisibility(View.VISIBLE);
            TextView confirmErrorLabel = setPinActivity.confirmErrorLabel;
            if (confirmErrorLabel == null) {
                Intrinsics.l(NativeBridge.decode(16324));
            }
            confirmErrorLabel.setVisibility(View.VISIBLE);
            FeidPinEditText choosePinField1 = setPinActivity.choosePinField;
            if (choosePinField1 == null) {
                Intrinsics.l(s);
            }
            choosePinField1.setActivated(true);
            FeidPinEditText confirmPinField1 = setPinActivity.confirmPinField;
            if (confirmPinField1 == null) {
                Intrinsics.l(s1);
            }
            confirmPinField1.setActivated(true);
        } else {
            FeidPinEditText choosePinField2 = setPinActivity.choosePinField;
            if (choosePinField2 == null) {
                Intrinsics.l(s);
            }
            // pinRequest is created from the choose field's bytes before either field is cleared.
            byte[] bytesCopy = choosePinField2.getBytesCopy();
            Intrinsics.checkNotNull(bytesCopy);
            setPinActivity.pinRequest = new KeyPair2(bytesCopy);
            FeidPinEditText choosePinField3 = setPinActivity.choosePinField;
            if (choosePinField3 == null) {
                Intrinsics.l(s);
            }
            choosePinField3.clear();
            FeidPinEditText confirmPinField2 = setPinActivity.confirmPinField;
            if (confirmPinField2 == null) {
                Intrinsics.l(s1);
            }
            confirmPinField2.clear();
            // The dialog is shown before the send starts, so it is up while the coroutine runs.
            setPinActivity.showDialogIfNotShown();
            KeyPair2 pinRequest = setPinActivity.pinRequest;
            Intrinsics.checkNotNull(pinRequest);
            setPinActivity.sendVerifyEvent(pinRequest, setPinActivity.new VerifyCallback());
        }
    }

    /**
     * Static accessors expose private state to code outside this class; each returns the field as
     * is.
     */
    public static final ScopeHolder getCoroutineScope(final SetPinActivity setPinActivity) {
        return setPinActivity.coroutineScope;
    }

    public static final EventTracker getEventTracker(final SetPinActivity setPinActivity) {
        return setPinActivity.eventTracker;
    }

    public static final ConfigManager getAccountStore(final SetPinActivity setPinActivity) {
        return setPinActivity.accountStore;
    }

    public static final PinKeyboardController getKeyboard(final SetPinActivity setPinActivity) {
        return setPinActivity.keyboardView;
    }

    public static final int getPinLength(final SetPinActivity setPinActivity) {
        return setPinActivity.pinLength;
    }

    public static final KeyPair2 getPinRequest(final SetPinActivity setPinActivity) {
        return setPinActivity.pinRequest;
    }

    public static final RegistrationService getRegistrationService(final SetPinActivity setPinActivity) {
        return setPinActivity.registrationService;
    }

    /**
     * These view accessors branch on a null field before returning it; the field stays null until
     * onCreate assigns it.
     */
    public static final Button getConfirmButton(final SetPinActivity setPinActivity) {
        Button button;
        if ((button = setPinActivity.confirmButton) == null) {
            Intrinsics.l(NativeBridge.decode(16313));
        }
        return button;
    }

    public static final TextView getChooseError(final SetPinActivity setPinActivity) {
        TextView textView;
        if ((textView = setPinActivity.chooseErrorLabel) == null) {
            Intrinsics.l(NativeBridge.decode(16314));
        }
        return textView;
    }

    public static final TextView getConfirmError(final SetPinActivity setPinActivity) {
        TextView confirmErrorLabel;
        if ((confirmErrorLabel = setPinActivity.confirmErrorLabel) == null) {
            Intrinsics.l(NativeBridge.decode(16315));
        }
        return confirmErrorLabel;
    }

    /**
     * Same null handling for the two PIN fields, as instance methods.
     */
    public final FeidPinEditText getConfirmPinField() {
        FeidPinEditText feidPinEditText;
        if ((feidPinEditText = this.confirmPinField) == null) {
            Intrinsics.l(NativeBridge.decode(16326));
        }
        return feidPinEditText;
    }

    public final FeidPinEditText getChoosePinField() {
        FeidPinEditText feidPinEditText;
        if ((feidPinEditText = this.choosePinField) == null) {
            Intrinsics.l(NativeBridge.decode(16327));
        }
        return feidPinEditText;
    }

    /**
     * The callback that onConfirmClicked passes to sendVerifyEvent. A failure is rethrown as an
     * ActivityException carrying the error code, and a result goes to onVerifySuccess.
     */
    public final class VerifyCallback implements Callback {
        @Override
        public void onFailure(MobileErrorCode mobileErrorCode) {
            throw new ActivityException(mobileErrorCode);
        }

        @Override
        public void onResult(String s) {
            Intrinsics.e(s, NativeBridge.decode(19003));
            SetPinActivity.onVerifySuccess(SetPinActivity.this);
        }
    }
}

/*
 * Runs the screen where a user waits for their e-mail address to be confirmed during registration
 * or restore. onCreate reads the stored config (token, restore flag, e-mail), wires three buttons
 * and launches a coroutine that suspends on the registration service's token-params call; when
 * that call finishes without failure, it logs success and opens the PIN screen. The resend
 * button's press count is shared state. Presses one and two resend through the register or restore
 * coroutine and reshape the views. Later presses open support with the encoded token. The restart
 * button logs by the same count, saves an account status and returns to e-mail entry.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.lottie.BaseLottieAnimationView;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.NotificationHelper;
import com.ralvivia.frejaeid.services.general.ShareIntentLauncher;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import app.core2.AddressRepository;
import app.core2.AnalyticsEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core2.Completion;
import app.core2.CompletionAdapter;
import app.core2.ConfigManager;
import app.core2.AccountStatus;
import app.core2.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.core2.LambdaImpl;
import core.NotificationItem;
import common.RegistrationService;
import app.core2.ScreenRoute;
import common.SuspendFunction;
import common.UiDispatcher;
import kotlin.Unit;
import app.core2.UserProfile;

public final class IsEmailConfirmedActivity extends ToolbarActivity {
    private final String tag = IsEmailConfirmedActivity.class.getSimpleName();
    private final ConfigManager registrationState = FeidApplication.getInstance().getConfigManager();
    private final AddressRepository tokenEncoder = FeidApplication.getInstance().getAddressRepository();
    private final UiDispatcher uiDispatcher = FeidApplication.getInstance().getUiDispatcher();
    private final RegistrationService registrationService = FeidApplication.getInstance().getRegistrationService();
    private final NotificationHelper reminderScheduler = FeidApplication.getInstance().getNotificationHelper();
    private final ShareIntentLauncher mailLauncher = FeidApplication.getInstance().getShareIntentLauncher();
    /**
     * Counts presses of the resend button; it is only incremented, before any branch reads it. So
     * logRestartClick and updateResendViews see 1 after the first press and 2 after the second.
     * From 3 on, the resend click handler takes its support branch.
     */
    private Integer resendCount = 0;
    private ImageView envelopeImage;
    private BaseLottieAnimationView envelopeAnimation;
    /**
     * Chooses between the restore and register variants for both the resend coroutine and the
     * toolbar strings.
     */
    private boolean isRestore;
    /**
     * Encoded form of the raw token from the config, computed once in onCreate and handed to
     * openWebView when the user is sent to support.
     */
    private String userToken;

    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts a new callback object bound to this activity to the UI dispatcher.
        uiDispatcher.post(new IsEmailConfirmedCallback(this));
    }

    @Override
    public void onSessionEnded() {
        // When the session ends, a new token-params coroutine is launched, so a later successful
        // fetch still leads to the PIN screen.
        startTokenParamsJob();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_email_confirmed);

        // Both values come from the same config object; the token is passed through the address
        // repository's encoder before it is kept.
        userToken = tokenEncoder.encode(registrationState.getConfig().getRawToken());
        isRestore = registrationState.getConfig().isRestore();

        TextView emailLabel = findViewById(R.id.isEmailConfirmed_label_email);
        emailLabel.setText(registrationState.getConfig().getEmail());

        envelopeAnimation = findViewById(R.id.baseLottieAnimationView_envelope);
        envelopeImage = findViewById(R.id.imageView_envelope);

        TextView restartRegister = findViewById(R.id.isEmailConfirmed_btn_restartRegistration);
        // Logging runs first because it picks its event from resendCount. The account status is
        // then written to the config before the e-mail registration screen is opened.
        restartRegister.setOnClickListener(restartRegistration -> {
            logRestartClick(this);
            saveRegistrationState(this);
            startNewActivity(ScreenRoute.REGISTER_EMAIL_ACTIVITY, true);
        });

        Button checkMail = findViewById(R.id.isEmailConfirmed_button_checkEmail);
        // Only logs an analytics event and asks the launcher to open an e-mail client; no state on
        // this screen changes.
        checkMail.setOnClickListener(view -> {
            FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.IS_EMAIL_CONFIRMED_OPEN_EMAIL_BUTTON_CLICK);
            mailLauncher.openEmailClient();
        });

        Button sendAgain = findViewById(R.id.isEmailConfirmed_btn_sendAgain);
        sendAgain.setOnClickListener(view -> {
            // Incrementing before the check means the first press sees 1, so presses one and two
            // resend and press three is the first to reach support.
            resendCount++;
            // from the third press on, the button leads to support instead of resending
            if (resendCount < 3) {
                updateResendViews(this);
                resendAccount();
                // Both reminder notifications are posted on every resend, that is on press one and
                // again on press two.
                scheduleRegistrationReminders(this);
            } else {
                FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.IS_EMAIL_CONFIRMED_CONTACT_SUPPORT_BUTTON_CLICK);
                openWebView(userToken);
            }
        });

        // The coroutine is launched as soon as the views are wired, so the screen begins waiting
        // for the token params right away.
        startTokenParamsJob();
    }

    /**
     * Event choice by press count: with 0 or 1 resends the edit-email event is logged. With
     * exactly 2, when the title already offers a restart, the restart-process event is logged.
     * With 3 or more the switch matches no case and nothing is logged.
     */
    public static final void logRestartClick(IsEmailConfirmedActivity isEmailConfirmedActivity) {
        switch (isEmailConfirmedActivity.resendCount) {
            case 0:
            case 1:
                FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.IS_EMAIL_CONFIRMED_EDIT_EMAIL_CLICK);
                break;
            case 2:
                FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.IS_EMAIL_CONFIRMED_RESTART_PROCESS_CLICK);
                break;
        }
    }

    /**
     * Reads the current config, replaces its registration state with the status parsed from a
     * native-bridge string, and writes the same object back through saveConfig.
     */
    public static final void saveRegistrationState(IsEmailConfirmedActivity isEmailConfirmedActivity) {
        ConfigManager state = isEmailConfirmedActivity.registrationState;
        UserProfile registration = state.getConfig();
        registration.setRegistrationState(AccountStatus.parse(NativeBridge.___78(9483)));
        state.saveConfig(registration);
    }

    /**
     * Posts the first and second finish-registration reminders through the notification helper, in
     * that order.
     */
    public static final void scheduleRegistrationReminders(IsEmailConfirmedActivity isEmailConfirmedActivity) {
        isEmailConfirmedActivity.reminderScheduler.postNotification(NotificationItem.FINISH_REGISTRATION_REMINDER_FIRST);
        isEmailConfirmedActivity.reminderScheduler.postNotification(NotificationItem.FINISH_REGISTRATION_REMINDER_SECOND);
    }

    /**
     * Called only from the resend handler while the count is below 3, so only cases 1 and 2 can
     * match. Case 1 hides both envelope views and retitles the screen to check the inbox. Case 2
     * swaps the animation for the static image and switches every text to restart wording. It
     * hides the check-mail button and relabels resend as contact support, which matches what the
     * next press will do.
     */
    public static final void updateResendViews(IsEmailConfirmedActivity isEmailConfirmedActivity) {
        switch (isEmailConfirmedActivity.resendCount) {
            case 1:
                FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.IS_EMAIL_CONFIRMED_RESEND_BUTTON_FIRST_CLICK);
                isEmailConfirmedActivity.envelopeAnimation.setVisibility(View.GONE);
                isEmailConfirmedActivity.envelopeImage.setVisibility(View.GONE);
                ((TextView) isEmailConfirmedActivity.findViewById(R.id.isEmailConfirmed_label_title)).setText(R.string.isEmailConfirmed_label_titleCheckInbox);
                ((Button) isEmailConfirmedActivity.findViewById(R.id.isEmailConfirmed_btn_sendAgain)).setText(R.string.isEmailConfirmed_btn_sendAgain);
                break;
            case 2:
                FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.IS_EMAIL_CONFIRMED_RESEND_BUTTON_SECOND_CLICK);
                // INVISIBLE rather than GONE keeps the animation's layout space while the static
                // envelope image is shown in its place.
                isEmailConfirmedActivity.envelopeAnimation.setVisibility(View.INVISIBLE);
                isEmailConfirmedActivity.envelopeImage.setVisibility(View.VISIBLE);
                ((TextView) isEmailConfirmedActivity.findViewById(R.id.isEmailConfirmed_label_title)).setText(R.string.isEmailConfirmed_label_titleRestartRegistration);
                ((TextView) isEmailConfirmedActivity.findViewById(R.id.isEmailConfirmed_label_descriptionEmailSentAboveEmail)).setText(R.string.isEmailConfirmed_label_descriptionRestartRegistration);
                ((TextView) isEmailConfirmedActivity.findViewById(R.id.isEmailConfirmed_label_descriptionEmailSentBelowEmail)).setText(R.string.isEmailConfirmed_label_descriptionRestartRegistration_2);
                isEmailConfirmedActivity.findViewById(R.id.isEmailConfirmed_label_descriptionEmailSentAboveButton).setVisibility(View.GONE);
                isEmailConfirmedActivity.findViewById(R.id.isEmailConfirmed_button_checkEmail).setVisibility(View.GONE);
                ((Button) isEmailConfirmedActivity.findViewById(R.id.isEmailConfirmed_btn_sendAgain)).setText(R.string.isEmailConfirmed_btn_sendAgain_contactSupport);
                ((TextView) isEmailConfirmedActivity.findViewById(R.id.isEmailConfirmed_btn_restartRegistration)).setText(R.string.isEmailConfirmed_btn_restartRegistration);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Plays the envelope animation on every start; updateResendViews decides whether it is
        // visible.
        envelopeAnimation.playAnimation();
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder toolbarService = new ToolbarDropdownFragment.Builder(this);
        {
            toolbarService.setContactSupport();
        }

        // Header and description string ids are chosen by the restore flag and shared by both
        // toolbar layouts below.
        int headerTitle = isRestore ? R.string.header_label_title_restore : R.string.header_label_title_register;
        String header = MediaSessionCompat.getString(headerTitle);
        int header2Title = isRestore ? R.string.header_label_description_restore : R.string.header_label_description_register;
        String header2 = MediaSessionCompat.getString(header2Title);

        // The Sweden branch shows a fixed account-status title, puts the header lines into the
        // content area and marks the basic-registration e-mail step. Other regions get a
        // restore-or-register title and plain header lines.
        if (registrationState.isSweden()) {

            toolbarService.setTitle(MediaSessionCompat.getString(R.string.header_label_status_account_status));
            toolbarService.setContent(header, header2, false);
            toolbarService.setUserRegistrationStep(UserRegistrationStep.INSTALL_TO_BASIC_REGISTER_EMAIL);

        } else {

            int title = isRestore ? R.string.header_label_status_restore : R.string.header_label_status_register;
            toolbarService.setTitle(MediaSessionCompat.getString(title));
            toolbarService.setHeaderLines(header, header2);
        }

        // The built toolbar is stored in the inherited field as well as returned.
        toolbar = toolbarService.build();
        return toolbar;
    }

    /**
     * Launches a TokenParamsCoroutine in the inherited lifecycleTracker scope with an empty
     * context and default start. Each call starts a separate coroutine, and the returned Job is
     * the only handle to it.
     */
    private Job startTokenParamsJob() {
        return BuildersKt.launch(lifecycleTracker, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TokenParamsCoroutine(null));
    }

    private Job startResendRegister() {
        return BuildersKt.launch(lifecycleTracker, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResendRegisterCoroutine(null));
    }

    private Job startResendRestore() {
        return BuildersKt.launch(lifecycleTracker, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResendRestoreCoroutine(null));
    }

    /**
     * Starts exactly one resend coroutine, chosen by the restore flag read in onCreate; the resend
     * handler calls it for presses one and two.
     */
    public final void resendAccount() {
        if (isRestore) {
            startResendRestore();
        } else {
            startResendRegister();
        }
    }

    @DebugMetadata(c = "com.ralvivia.frejaeid.activities.registration.basic.IsEmailConfirmedActivity$resendRegisterAccount$1", f = "IsEmailConfirmedActivity.kt", l = {149}, m = "invokeSuspend")
    final class ResendRegisterCoroutine extends LambdaImpl implements SuspendFunction<CoroutineScope, Completion<? super Unit>, Object> {

        // Receiver scope set by invoke or create; it is copied into savedScope before suspending.
        private CoroutineScope scope;
        public Object savedScope;
        public Object savedEmail;
        public int label;

        ResendRegisterCoroutine(Completion completion) {
            super(2, completion);
        }

        @Override
        public Object invoke(Object value, Object completion) {
            // Builds a fresh instance around the caller's continuation, sets its scope and runs
            // the body once with Unit as the initial result.
            ResendRegisterCoroutine coroutine = new ResendRegisterCoroutine(new CompletionAdapter<>((Continuation<Object>) completion));
            coroutine.scope = (CoroutineScope) value;
            return coroutine.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            // Marker a suspending call returns instead of a value; seeing it means this method
            // must return now and will be re-entered later.
            Object coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;

            switch (label) {
                case 0:
                    // Rethrows if the incoming result carries a failure, so a failed start never
                    // reaches the service call.
                    MediaSessionCompat.throwOnFailure(result);
                    CoroutineScope scope = this.scope;

                    String email = registrationState.getConfig().getEmail();
                    RegistrationService registrationService = IsEmailConfirmedActivity.this.registrationService;
                    savedScope = scope;
                    savedEmail = email;
                    // label is set to 1 before the call, so if the service suspends, the next
                    // invokeSuspend enters case 1 instead of sending again.
                    label = 1;
                    if (registrationService.resendRegister(email, this) == coroutineSingleton) {
                        return coroutineSingleton;
                    }

                    break;
                case 1:
                    email = (String) savedEmail;
                    scope = (CoroutineScope) savedScope;
                    // Entered on resumption; a failed resend is rethrown here, otherwise the
                    // service's result is dropped and Unit is returned.
                    MediaSessionCompat.throwOnFailure(result);
                    break;
                default:
                    // Any label other than 0 or 1 means the body was resumed after it had
                    // finished.
                    throw new IllegalStateException(NativeBridge.___78(939));
            }
            return Unit.INSTANCE;
        }

        @Override
        public Completion<Unit> create(Object value, Completion<?> completion) {
            // Rejects a null completion before a new instance is built and bound to the given
            // scope.
            Checks.checkNotNullParameter(completion, NativeBridge.___78(938));
            ResendRegisterCoroutine coroutine = new ResendRegisterCoroutine(completion);
            coroutine.scope = (CoroutineScope) value;
            return (Completion<Unit>) (Completion) coroutine;
        }
    }

    @DebugMetadata(c = "com.ralvivia.frejaeid.activities.registration.basic.IsEmailConfirmedActivity$getTokenParams$1", f = "IsEmailConfirmedActivity.kt", l = {127}, m = "invokeSuspend")
    final class TokenParamsCoroutine extends LambdaImpl implements SuspendFunction<CoroutineScope, Completion<? super Unit>, Object> {

        private CoroutineScope scope;

        public Object savedScope;

        public int label;

        TokenParamsCoroutine(Completion completion) {
            super(2, completion);
        }

        @Override
        public Object invoke(Object value, Object completion) {
            TokenParamsCoroutine tokenParamsCoroutine = new TokenParamsCoroutine(new CompletionAdapter<>((Continuation<Object>) completion));
            tokenParamsCoroutine.scope = (CoroutineScope) value;
            return tokenParamsCoroutine.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            Object coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;

            switch (label) {
                case 0:
                    MediaSessionCompat.throwOnFailure(result);
                    CoroutineScope scope = this.scope;

                    RegistrationService registrationService = IsEmailConfirmedActivity.this.registrationService;
                    savedScope = scope;
                    label = 1;
                    // If the fetch suspends, this returns the marker and the code after the switch
                    // runs only when the fetch resumes this lambda.
                    if (registrationService.fetchTokenParams(this) == coroutineSingleton) {
                        return coroutineSingleton;
                    }

                    break;
                case 1:
                    scope = (CoroutineScope) savedScope;
                    CoroutineScope restoredScope = scope;
                    // A failed fetch is rethrown here, which skips the success event and the
                    // navigation below.
                    MediaSessionCompat.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException(NativeBridge.___78(960));
            }
            String logTag = tag;
            // Reached when the fetch returned directly in case 0 or resumed without failure in
            // case 1. The fetched value itself is never inspected, so any successful completion
            // leads to the PIN screen.
            FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.IS_EMAIL_CONFIRMED_ON_SUCCESS);
            startNewActivity(ScreenRoute.SET_PIN_ACTIVITY, Boolean.TRUE);
            return Unit.INSTANCE;
        }

        @Override
        public Completion<Unit> create(Object value, Completion<?> completion) {
            Checks.checkNotNullParameter(completion, NativeBridge.___78(959));

            TokenParamsCoroutine tokenParamsCoroutine = new TokenParamsCoroutine(completion);
            tokenParamsCoroutine.scope = (CoroutineScope) value;
            return (Completion<Unit>) (Completion) tokenParamsCoroutine;
        }
    }

    @DebugMetadata(c = "com.ralvivia.frejaeid.activities.registration.basic.IsEmailConfirmedActivity$resendRestoreAccount$1", f = "IsEmailConfirmedActivity.kt", l = {143}, m = "invokeSuspend")
    final class ResendRestoreCoroutine extends LambdaImpl implements SuspendFunction<CoroutineScope, Completion<? super Unit>, Object> {

        private CoroutineScope scope;

        public Object savedScope;

        public Object savedEmail;

        public int label;

        ResendRestoreCoroutine(Completion completion) {
            super(2, completion);
        }

        @Override
        public Object invoke(Object value, Object completion) {
            ResendRestoreCoroutine resendRestoreCoroutine = new ResendRestoreCoroutine(new CompletionAdapter<>((Continuation<Object>) completion));
            resendRestoreCoroutine.scope = (CoroutineScope) value;
            return resendRestoreCoroutine.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            Object coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;

            switch (label) {
                case 0:
                    MediaSessionCompat.throwOnFailure(result);
                    CoroutineScope scope = this.scope;

                    String email = registrationState.getConfig().getEmail();
                    RegistrationService registrationService = IsEmailConfirmedActivity.this.registrationService;
                    savedScope = scope;
                    savedEmail = email;
                    label = 1;
                    // Scope and e-mail are saved and label advanced before this call, so a
                    // suspension resumes in case 1 with the same values.
                    if (registrationService.resendRestore(email, this) == coroutineSingleton) {
                        return coroutineSingleton;
                    }

                    break;
                case 1:
                    email = (String) savedEmail;
                    scope = (CoroutineScope) savedScope;
                    CoroutineScope restoredScope = scope;
                    // Rethrows a failed restore resend; on success nothing else happens and Unit
                    // is returned.
                    MediaSessionCompat.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException(NativeBridge.___78(1184));
            }

            return Unit.INSTANCE;
        }

        @Override
        public Completion<Unit> create(Object value, Completion<?> completion) {
            // Same null check and binding as the other lambdas' create methods, producing a new
            // restore instance for the given scope.
            Checks.checkNotNullParameter(completion, NativeBridge.___78(1183));

            ResendRestoreCoroutine resendRestoreCoroutine = new ResendRestoreCoroutine(completion);
            resendRestoreCoroutine.scope = (CoroutineScope) value;
            return (Completion<Unit>) (Completion) resendRestoreCoroutine;
        }
    }


    /**
     * Returns the class's simple name, the same value held in the tag field.
     */
    public static String getTag(IsEmailConfirmedActivity activity) {
        return IsEmailConfirmedActivity.class.getSimpleName();
    }

    /** Starts the token job again; the e-mail callback calls it when the confirmation arrives. */
    public static Job launchTokenParams(IsEmailConfirmedActivity activity) {
        // Hands back the Job from the new launch so the caller can cancel or join it.
        return activity.startTokenParamsJob();
    }
}

/*
 * Runs the screen where a user enters an e-mail address, either to register a new account or to
 * restore an existing one. onCreate reads the mode once from the stored configuration into
 * isRestore and picks the matching label map. Typing clears any shown error and enables the send
 * button while the field is non-empty. Pressing send trims and validates the address in
 * confirmEmail, which shows either an inline error or a confirmation popup that carries the
 * address. The four launch methods each start a coroutine on the lifecycleTracker scope that calls
 * one AccountService request, and each coroutine ends in onEmailRequestSuccess (analytics, two
 * reminder notifications, navigation) or in showRequestError (popups for two known codes, a
 * rethrow for the rest). Static access methods expose private fields and launchers to the inner
 * coroutine classes and listeners.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.BoldTextBuilder;
import com.ralvivia.frejaeid.services.general.CountryProvider;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.frejaeid.services.general.NotificationHelper;
import com.ralvivia.mobile.frejaeid.R;

import app.core.___9;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import core.AccountService;
import app.core2.ActivityException;
import app.core2.AnalyticsEvent;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.core2.Checks;
import app.core2.Completion;
import app.core2.CompletionAdapter;
import app.core2.ConfigManager;
import app.core2.EventParam;
import app.core2.InfoPopup;
import app.core2.LambdaImpl;
import app.core2.ListUtils;
import app.core2.MobileErrorCode;
import app.core2.PopupType;
import core.NotificationItem;
import app.core2.ScreenRoute;
import core.SuspendFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;
import app.core2.TextWatcherBase;
import kotlin.Unit;
import app.core2.UserProfile;
import app.core2.ViewIds;

/**
 * All state lives on the main activity instance. The coroutines reach it through
 * RegisterEmailActivity.this and the static access methods below.
 */
public final class RegisterEmailActivity extends ToolbarActivity {

    private final String className;
    /**
     * These four tags are handed to showRequestError by the matching coroutine. They only end up
     * in the message of the ActivityException it throws for unhandled codes, so they tell the four
     * requests apart in that message.
     */
    private final String registerErrorTag;
    private final String resendRegisterErrorTag;
    private final String restoreErrorTag;
    private final String resendRestoreErrorTag;
    /**
     * These services are fetched once from the application singleton in the constructor and are
     * final, so every coroutine launched from this activity uses the same instances.
     */
    private final ConfigManager userSettings;
    private final AccountService accountService;
    private final NotificationHelper notificationHelper;
    private final IntentFactory storageService;
    private final CountryProvider languageProvider;
    /**
     * Set in onCreate from the stored configuration and false before that. It selects the restore
     * or register label map, and it selects the analytics events sent on success and on error.
     */
    private boolean isRestore;
    /**
     * errorView, emailField and sendButton stay null until onCreate assigns them. Their accessors
     * fail instead of returning null, so a listener firing earlier would throw.
     */
    private TextView errorView;
    private EditText emailField;
    private Button sendButton;
    /**
     * Holds a reference to either registerTexts or restoreTexts, not a separate map. createToolbar
     * and onCreate read all labels through it.
     */
    private Map<LabelKey, String> texts;
    private Map<LabelKey, String> registerTexts;
    private Map<LabelKey, String> restoreTexts;
    /**
     * Maps a view id, boxed as Integer, to the View found for it. It is created lazily by
     * findCachedView.
     */
    private HashMap viewCache;

    /**
     * Runs before onCreate, so the application singleton must already exist when the activity is
     * instantiated. Each getInstance result is null-checked before its service getter is called.
     */
    public RegisterEmailActivity() {
        String name = RegisterEmailActivity.class.getName();
        Checks.checkNotNullExpressionValue(name, ___9.___78(5739));
        this.className = name;
        this.registerErrorTag = ___9.___78(5740);
        this.resendRegisterErrorTag = ___9.___78(5741);
        this.restoreErrorTag = ___9.___78(5742);
        this.resendRestoreErrorTag = ___9.___78(5743);
        FeidApplication application = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application, ___9.___78(5744));
        this.userSettings = application.getConfigManager();
        FeidApplication application2 = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application2, ___9.___78(5744));
        this.accountService = application2.getAccountService();
        FeidApplication application3 = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application3, ___9.___78(5744));
        this.notificationHelper = application3.getNotificationHelper();
        FeidApplication application4 = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application4, ___9.___78(5744));
        this.storageService = application4.getIntentFactory();
        FeidApplication application5 = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application5, ___9.___78(5744));
        this.languageProvider = application5.getCountryProvider();
    }

    /**
     * If the field is still null, throwUninitialized is called and the following throw null raises
     * a NullPointerException anyway. A caller therefore never receives null from this accessor;
     * the same holds for accessEmailField and accessErrorView.
     */
    public static final Button accessSendButton(RegisterEmailActivity registerEmailActivity) {
        Button button = registerEmailActivity.sendButton;
        if (button != null) {
            return button;
        }
        Checks.throwUninitialized(___9.___78(5745));
        throw null;
    }

    /**
     * Plain accessors for final services, tags and the mode flag. They let the inner coroutine
     * classes read private members without any null check.
     */
    public static final ConfigManager accessUserSettings(RegisterEmailActivity registerEmailActivity) {
        return registerEmailActivity.userSettings;
    }

    public static final EditText accessEmailField(RegisterEmailActivity registerEmailActivity) {
        EditText editText = registerEmailActivity.emailField;
        if (editText != null) {
            return editText;
        }
        Checks.throwUninitialized(___9.___78(5746));
        throw null;
    }

    public static final IntentFactory accessStorageService(RegisterEmailActivity registerEmailActivity) {
        return registerEmailActivity.storageService;
    }

    public static final String accessRegisterErrorTag(RegisterEmailActivity registerEmailActivity) {
        return registerEmailActivity.registerErrorTag;
    }

    public static final String accessResendRegisterErrorTag(RegisterEmailActivity registerEmailActivity) {
        return registerEmailActivity.resendRegisterErrorTag;
    }

    public static final String accessResendRestoreErrorTag(RegisterEmailActivity registerEmailActivity) {
        return registerEmailActivity.resendRestoreErrorTag;
    }

    public static final String accessRestoreErrorTag(RegisterEmailActivity registerEmailActivity) {
        return registerEmailActivity.restoreErrorTag;
    }

    public static final AccountService accessAccountService(RegisterEmailActivity registerEmailActivity) {
        return registerEmailActivity.accountService;
    }

    public static final boolean accessIsRestore(RegisterEmailActivity registerEmailActivity) {
        return registerEmailActivity.isRestore;
    }

    public static final String accessClassName(RegisterEmailActivity registerEmailActivity) {
        return registerEmailActivity.className;
    }

    public static final TextView accessErrorView(RegisterEmailActivity registerEmailActivity) {
        TextView textView = registerEmailActivity.errorView;
        if (textView != null) {
            return textView;
        }
        Checks.throwUninitialized(___9.___78(5747));
        throw null;
    }

    /**
     * Each of these four forwards to a private launcher and returns its Job, so the caller can
     * cancel or join the started request.
     */
    public static final Job accessRegisterAccount(RegisterEmailActivity registerEmailActivity) {
        return registerEmailActivity.launchRegisterAccount();
    }

    public static final Job accessResendRegisterAccount(RegisterEmailActivity registerEmailActivity, String email) {
        return registerEmailActivity.launchResendRegisterAccount(email);
    }

    public static final Job accessResendRestoreAccount(RegisterEmailActivity registerEmailActivity, String email) {
        return registerEmailActivity.launchResendRestoreAccount(email);
    }

    public static final Job accessRestoreAccount(RegisterEmailActivity registerEmailActivity) {
        return registerEmailActivity.launchRestoreAccount();
    }

    /**
     * Handles the success path of all four coroutines, reached only when the AccountService call
     * returned without throwing. Analytics is recorded first, then the progress dialog is
     * dismissed so it does not outlive the screen. The two reminder notifications are posted
     * before startNewActivity moves to the e-mail-confirmed screen.
     */
    public static final void onEmailRequestSuccess(RegisterEmailActivity registerEmailActivity) {
        AnalyticsEvent event;
        FeidApplication application = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application, ___9.___78(5751));
        if (registerEmailActivity.isRestore) {
            event = AnalyticsEvent.REGISTER_EMAIL_RESTORE_ON_SUCCESS;
        } else {
            event = AnalyticsEvent.REGISTER_EMAIL_REGISTRATION_ON_SUCCESS;
        }
        application.getAnalytics().track(event);
        registerEmailActivity.dismissDialog();
        registerEmailActivity.notificationHelper.postNotification(NotificationItem.FINISH_REGISTRATION_REMINDER_FIRST);
        registerEmailActivity.notificationHelper.postNotification(NotificationItem.FINISH_REGISTRATION_REMINDER_SECOND);
        registerEmailActivity.startNewActivity(ScreenRoute.IS_EMAIL_CONFIRMED_ACTIVITY, true);
    }

    /**
     * Analytics and dismissDialog run before the error code is examined, so they also happen for
     * codes that are rethrown below. requestTag is used only in that rethrown message.
     */
    public static final void showRequestError(RegisterEmailActivity registerEmailActivity, MobileErrorCode mobileErrorCode, String requestTag) {
        AnalyticsEvent event;
        FeidApplication application = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application, ___9.___78(5748));
        if (registerEmailActivity.isRestore) {
            event = AnalyticsEvent.REGISTER_EMAIL_RESTORE_ON_ERROR;
        } else {
            event = AnalyticsEvent.REGISTER_EMAIL_REGISTRATION_ON_ERROR;
        }
        application.getAnalytics().track(event);
        registerEmailActivity.dismissDialog();
        // Ordinal 7: the e-mail is already in use, ordinal 8: the e-mail is not known; anything else is rethrown
        int ordinal = mobileErrorCode.ordinal();
        // Because the check relies on ordinal numbers, reordering the MobileErrorCode constants
        // would change which codes get a popup. Ordinal 7 falls through to the code after this
        // block, ordinal 8 returns early, and any other ordinal, such as 3, throws.
        if (ordinal != 7) {
            if (ordinal == 8) {
                // Warning popup for ordinal 8. Its neutral action is handled by
                // ClearEmailPopupListener, which receives this activity.
                InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.WARNING);
                builder.setTitleRes(R.string.enterEmail_popup_title_emailDoesntExist);
                builder.setDescriptionRes(R.string.enterEmail_popup_description_emailDoesntExist);
                builder.setPositiveButtonRes(R.string.enterEmail_popup_btn_edit);
                builder.setNegativeButtonRes(R.string.enterEmail_popup_link_restart);
                builder.setNegativeButtonRes(R.string.enterEmail_popup_link_restart);
                builder.setNeutralListener(new ClearEmailPopupListener(registerEmailActivity));
                registerEmailActivity.showPopup(builder.build());
                return;
            }
            // The exception keeps the original MobileErrorCode. Its message joins two fixed
            // strings, the request tag and the numeric code. Called from a coroutine's catch
            // block, it is not caught again and escapes invokeSuspend.
            throw new ActivityException(mobileErrorCode, ___9.___78(5749) + requestTag + ___9.___78(5750) + mobileErrorCode.getCode());
        }
        // Ordinal 7 path: the description string has its bold sub-string marked through
        // BoldTextBuilder, and the result is set as a CharSequence rather than a resource id.
        String description = MediaSessionCompat.getString(R.string.enterEmail_popup_description_emailExists);
        String boldPart = MediaSessionCompat.getString(R.string.enterEmail_popup_description_emailExists_boldText);
        BoldTextBuilder.Builder builder2 = new BoldTextBuilder.Builder(description);
        BoldTextBuilder.Builder.addBold(builder2, boldPart, null, 2);
        CharSequence boldText = new BoldTextBuilder(builder2).getText();
        InfoPopup.Builder builder3 = new InfoPopup.Builder(PopupType.WARNING);
        builder3.setTitleRes(R.string.enterEmail_popup_title_emailExists);
        builder3.setDescription(boldText);
        builder3.setPositiveButtonRes(R.string.btn_alreadyAUser);
        // The positive button goes to AlreadyUserPopupListener, and the neutral action goes to
        // EditEmailPopupListener, the same listener the send confirmation uses.
        builder3.setPositiveListener(new AlreadyUserPopupListener(registerEmailActivity));
        builder3.setNegativeButtonRes(R.string.enterEmail_popup_link_edit);
        builder3.setNeutralListener(new EditEmailPopupListener(registerEmailActivity));
        registerEmailActivity.showPopup(builder3.build());
    }

    /**
     * Called from the send button's click listener after it records analytics. It shows either an
     * inline error or a confirmation popup and never starts a request itself.
     */
    public static final void confirmEmail(RegisterEmailActivity registerEmailActivity) {
        TextView textView = registerEmailActivity.errorView;
        if (textView == null) {
            Checks.throwUninitialized(___9.___78(5752));
            throw null;
        }
        // Visibility 4 is View.INVISIBLE. The error label is hidden but keeps its layout space
        // before each new check, so an older error never stays next to a new result.
        textView.setVisibility(4);
        EditText editText = registerEmailActivity.emailField;
        if (editText != null) {
            String rawEmail = editText.getText().toString();
            if (rawEmail != null) {
                // Whitespace is trimmed from both ends: a 12-character entry with one leading and
                // one trailing space becomes 10 characters. The trimmed value is validated and
                // passed on, while the field's own text is left unchanged.
                String email = StringsKt.trim((CharSequence) rawEmail).toString();
                // When the address is invalid, the error text is set and made visible (0 is
                // View.VISIBLE), and the field is marked activated so its style can show the
                // error. No popup is shown and nothing is sent.
                if (!MediaSessionCompat.isValidEmail(email)) {
                    String errorText = MediaSessionCompat.getString(R.string.registerEmail_label_enterEmailError_invalidAddress);
                    TextView textView2 = registerEmailActivity.errorView;
                    if (textView2 != null) {
                        textView2.setText(errorText);
                        textView2.setVisibility(0);
                        EditText editText2 = registerEmailActivity.emailField;
                        if (editText2 != null) {
                            editText2.setActivated(true);
                        } else {
                            Checks.throwUninitialized(___9.___78(5753));
                            throw null;
                        }
                    } else {
                        Checks.throwUninitialized(___9.___78(5752));
                        throw null;
                    }
                } else {
                    // When the address is valid, a non-cancelable popup shows it, so the user must
                    // pick send or cancel explicitly. SendEmailListener receives the trimmed
                    // address, and the neutral action goes to EditEmailPopupListener.
                    InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.WARNING);
                    builder.setTitleRes(R.string.registerEmail_popup_title);
                    builder.setDescription(email);
                    builder.setPositiveButtonRes(R.string.btn_send);
                    builder.setNegativeButtonRes(R.string.btn_cancel);
                    builder.setCancelable(false);
                    builder.setNeutralListener(new EditEmailPopupListener(registerEmailActivity));
                    builder.setPositiveListener(new SendEmailListener(registerEmailActivity, email));
                    registerEmailActivity.showPopup(builder.build());
                }
            } else {
                throw new NullPointerException(___9.___78(5754));
            }
        } else {
            Checks.throwUninitialized(___9.___78(5753));
            throw null;
        }
    }

    /**
     * Each launcher starts a fresh coroutine object on the inherited lifecycleTracker scope with
     * EmptyCoroutineContext and CoroutineStart.DEFAULT, so it is scheduled at once in that scope's
     * context. The null completion is replaced when the coroutine machinery calls create.
     */
    private final Job launchRegisterAccount() {
        CoroutineScope appScope = this.lifecycleTracker;
        Checks.checkNotNullExpressionValue(appScope, ___9.___78(5755));
        return BuildersKt.launch(appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegisterAccountCoroutine(null));
    }

    /**
     * The resend variants carry the address into the coroutine, which passes it to AccountService.
     * The register and restore variants take no argument.
     */
    private final Job launchResendRegisterAccount(String email) {
        CoroutineScope appScope = this.lifecycleTracker;
        Checks.checkNotNullExpressionValue(appScope, ___9.___78(5756));
        return BuildersKt.launch(appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResendRegisterCoroutine(email, null));
    }

    private final Job launchResendRestoreAccount(String email) {
        CoroutineScope appScope = this.lifecycleTracker;
        Checks.checkNotNullExpressionValue(appScope, ___9.___78(5757));
        return BuildersKt.launch(appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResendRestoreCoroutine(email, null));
    }

    private final Job launchRestoreAccount() {
        CoroutineScope appScope = this.lifecycleTracker;
        Checks.checkNotNullExpressionValue(appScope, ___9.___78(5758));
        return BuildersKt.launch(appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RestoreAccountCoroutine(null));
    }

    @Override
    public boolean usesSystemWindowInsets() {
        return true;
    }

    /**
     * Keys shared by registerTexts and restoreTexts. onCreate fills all five keys in both maps, so
     * lookups through texts find a value for each key.
     */
    public enum LabelKey {
        TITLE,
        DESCRIPTION,
        TOOLBAR_TITLE,
        DROPDOWN_HEADER,
        DROPDOWN_BODY
    }

    @Override
    public void onCreate(Bundle bundle) {
        LabelKey labelKey = LabelKey.DROPDOWN_BODY;
        LabelKey labelKey2 = LabelKey.DROPDOWN_HEADER;
        LabelKey labelKey3 = LabelKey.TOOLBAR_TITLE;
        LabelKey labelKey4 = LabelKey.TITLE;
        LabelKey labelKey5 = LabelKey.DESCRIPTION;
        // super.onCreate runs before the layout is set. Both label maps are then built, whatever
        // the mode, before isRestore decides which one texts points to.
        super.onCreate(bundle);
        setContentView(R.layout.activity_register_email_scroll);
        this.registerTexts = ListUtils.toMap(new EventParam(labelKey4, MediaSessionCompat.getString(R.string.registerEmail_label_title)), new EventParam(labelKey5, MediaSessionCompat.getString(R.string.registerEmail_label_description)), new EventParam(labelKey3, MediaSessionCompat.getString(R.string.header_label_status_register)), new EventParam(labelKey2, MediaSessionCompat.getString(R.string.header_label_title_register)), new EventParam(labelKey, MediaSessionCompat.getString(R.string.header_label_description_register)));
        CountryProvider countryProvider = this.languageProvider;
        Checks.checkNotNullExpressionValue(countryProvider, ___9.___78(5759));
        String languageCode = countryProvider.getLanguageCode();
        ConfigManager configManager = this.userSettings;
        Checks.checkNotNullExpressionValue(configManager, ___9.___78(5760));
        UserProfile config = configManager.getConfig();
        Checks.checkNotNullExpressionValue(config, ___9.___78(5761));
        String countryCode = config.getCountryCode();
        // getDisplayCountry renders the country name for the default display locale. For example,
        // a country code "SE" gives "Sweden" when that locale is English.
        String displayCountry = new Locale(languageCode, countryCode).getDisplayCountry();
        // The restore description is the chosen-country label, a space, the country name, a
        // newline and then the restore description text. The country name is later made bold
        // inside this combined string.
        this.restoreTexts = ListUtils.toMap(new EventParam(labelKey4, MediaSessionCompat.getString(R.string.restoreEmail_label_title)), new EventParam(labelKey5, MediaSessionCompat.getString(R.string.restoreEmail_label_chosenCountry) + ' ' + displayCountry + "\n" + MediaSessionCompat.getString(R.string.restoreEmail_label_description)), new EventParam(labelKey3, MediaSessionCompat.getString(R.string.header_label_status_restore)), new EventParam(labelKey2, MediaSessionCompat.getString(R.string.header_label_title_restore)), new EventParam(labelKey, MediaSessionCompat.getString(R.string.header_label_description_restore)));
        ConfigManager configManager2 = this.userSettings;
        Checks.checkNotNullExpressionValue(configManager2, ___9.___78(5760));
        UserProfile config2 = configManager2.getConfig();
        Checks.checkNotNullExpressionValue(config2, ___9.___78(5761));
        // The mode comes from the stored configuration each time onCreate runs, so recreating the
        // activity picks up a changed setting.
        boolean isRestoreMode = config2.isRestoreMode();
        this.isRestore = isRestoreMode;
        String str = ___9.___78(5762);
        Map<LabelKey, String> map;
        if (isRestoreMode) {
            map = this.restoreTexts;
            if (map == null) {
                Checks.throwUninitialized(str);
                throw null;
            }
        } else {
            map = this.registerTexts;
            if (map == null) {
                Checks.throwUninitialized(___9.___78(5772));
                throw null;
            }
        }
        this.texts = map;
        // findCachedView results are null-checked right away, so a missing view id fails here
        // during onCreate rather than later in a listener.
        TextView textView = (TextView) findCachedView(ViewIds.registerEmail_label_title);
        Checks.checkNotNullExpressionValue(textView, ___9.___78(5763));
        Map<LabelKey, String> map3 = this.texts;
        String str2 = ___9.___78(5764);
        if (map3 != null) {
            textView.setText(map3.get(labelKey4));
            TextView textView2 = (TextView) findCachedView(ViewIds.registerEmail_label_description);
            Checks.checkNotNullExpressionValue(textView2, ___9.___78(5765));
            CharSequence charSequence;
            // In restore mode the description is decorated in three steps: the note label is
            // colored red, then made bold, then the country name is made bold. In register mode
            // the plain string from texts is used.
            if (this.isRestore) {
                Map<LabelKey, String> map4 = this.restoreTexts;
                if (map4 != null) {
                    CharSequence noteText = MediaSessionCompat.withBoldPart(MediaSessionCompat.withColoredPart(ListUtils.getValue(map4, labelKey5), MediaSessionCompat.getString(R.string.label_note), R.color.colorRed), MediaSessionCompat.getString(R.string.label_note));
                    Checks.checkNotNullExpressionValue(displayCountry, ___9.___78(5766));
                    charSequence = MediaSessionCompat.withBoldPart(noteText, displayCountry);
                } else {
                    Checks.throwUninitialized(str);
                    throw null;
                }
            } else {
                Map<LabelKey, String> map5 = this.texts;
                if (map5 != null) {
                    charSequence = map5.get(labelKey5);
                } else {
                    Checks.throwUninitialized(str2);
                    throw null;
                }
            }
            textView2.setText(charSequence);
            // errorView and emailField must be assigned here, before the listeners below are
            // attached, because those listeners reach them through the failing accessors.
            TextView textView3 = (TextView) findCachedView(ViewIds.registerEmail_label_enterEmailError);
            Checks.checkNotNullExpressionValue(textView3, ___9.___78(5767));
            this.errorView = textView3;
            EditText editText = (EditText) findCachedView(ViewIds.registerEmail_inputField_enterEmail);
            Checks.checkNotNullExpressionValue(editText, ___9.___78(5768));
            this.emailField = editText;
            ScrollView scrollView = (ScrollView) findCachedView(ViewIds.registerEmail_mainScrollView);
            // Touching the scroll area hides the keyboard, clears the field's activated state and
            // hides the error label.
            scrollView.setOnTouchListener(new View.OnTouchListener() {

                @Override // android.view.View.OnTouchListener
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    RegisterEmailActivity.this.hideKeyboard();
                    EditText emailInput = RegisterEmailActivity.accessEmailField(RegisterEmailActivity.this);
                    emailInput.setActivated(false);
                    TextView errorView = RegisterEmailActivity.accessErrorView(RegisterEmailActivity.this);
                    errorView.setVisibility(4);
                    // Returning false leaves the touch unconsumed, so the ScrollView still scrolls
                    // normally.
                    return false;
                }
            });
            // The send button is looked up with findViewById directly instead of through
            // findCachedView, then stored in sendButton for the text watcher.
            View findViewById = findViewById(R.id.registerEmail_btn_send);
            Checks.checkNotNullExpressionValue(findViewById, ___9.___78(5769));
            Button button = (Button) findViewById;
            this.sendButton = button;
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        FeidApplication application = FeidApplication.getInstance();
                        Checks.checkNotNullExpressionValue(application, ___9.___78(18549));
                        application.getAnalytics().track(AnalyticsEvent.REGISTER_EMAIL_BUTTON_SEND_ON_CLICK);
                        RegisterEmailActivity.confirmEmail(RegisterEmailActivity.this);
                    }
                });
                EditText editText2 = this.emailField;
                if (editText2 != null) {
                    // The watcher is attached before the stored address is filled in below, so it
                    // is already active when that text is set.
                    editText2.addTextChangedListener(new TextWatcherBase() {

                        @Override // app.core2.TextWatcherBase
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                            Checks.checkNotNullParameter(charSequence, ___9.___78(18578));
                            // Every edit hides the error and clears the activated style, so an
                            // error shown by confirmEmail disappears as soon as the user starts
                            // correcting the address.
                            RegisterEmailActivity.accessErrorView(RegisterEmailActivity.this).setVisibility(4);
                            RegisterEmailActivity.accessEmailField(RegisterEmailActivity.this).setActivated(false);
                        }

                        @Override // app.core2.TextWatcherBase
                        public void afterTextChanged(Editable editable) {
                            Checks.checkNotNullParameter(editable, ___9.___78(18577));
                            // The button is enabled whenever the field holds at least one
                            // character. Clearing the field gives length 0 and disables it. A
                            // single space gives length 1 and enables it, and confirmEmail later
                            // trims that space and rejects the empty address.
                            RegisterEmailActivity.accessSendButton(RegisterEmailActivity.this).setEnabled(editable.length() > 0);
                        }
                    });
                    // An address is pre-filled only when AccountService has a non-null, non-empty
                    // stored one, and the send button is then enabled explicitly. Otherwise the
                    // field starts empty and the button keeps its initial state until the first
                    // edit.
                    String storedEmail = this.accountService.getStoredEmail();
                    if (storedEmail != null && storedEmail.length() != 0) {
                        EditText editText3 = this.emailField;
                        if (editText3 != null) {
                            editText3.setText(this.accountService.getStoredEmail());
                            Button button2 = this.sendButton;
                            if (button2 != null) {
                                button2.setEnabled(true);
                                return;
                            } else {
                                Checks.throwUninitialized(___9.___78(5770));
                                throw null;
                            }
                        } else {
                            Checks.throwUninitialized(___9.___78(5771));
                            throw null;
                        }
                    }
                } else {
                    Checks.throwUninitialized(___9.___78(5771));
                    throw null;
                }
            } else {
                Checks.throwUninitialized(___9.___78(5770));
                throw null;
            }
        } else {
            Checks.throwUninitialized(str2);
            throw null;
        }
    }

    /**
     * Returns the cached view when present. A null lookup result is also stored, but because get
     * then returns null again, that id is searched with findViewById on every call.
     */
    public View findCachedView(int i) {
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

    @Override // com.ralvivia.frejaeid.activities.general.ToolbarActivity
    public boolean useLayoutListener() {
        return true;
    }

    @Override // com.ralvivia.frejaeid.activities.general.ToolbarActivity
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.hideDividers();
        builder.setCloseOnBack();
        Map<LabelKey, String> map = this.texts;
        String str = ___9.___78(5773);
        if (map != null) {
            String value = map.get(LabelKey.DROPDOWN_HEADER);
            Map<LabelKey, String> map2 = this.texts;
            if (map2 != null) {
                String value2 = map2.get(LabelKey.DROPDOWN_BODY);
                ConfigManager configManager = this.userSettings;
                Checks.checkNotNullExpressionValue(configManager, ___9.___78(5774));
                // When isSweden is true, the toolbar shows a fixed account-status title, the
                // dropdown header and body as content, and the registration progress steps.
                // Otherwise it takes its title from TOOLBAR_TITLE and shows the header and body as
                // header lines.
                if (configManager.isSweden()) {
                    builder.setTitle(MediaSessionCompat.getString(R.string.header_label_status_account_status));
                    builder.setContent(value, value2, false);
                    builder.setProgressSteps(UserRegistrationStep.INSTALL_TO_BASIC_REGISTER_EMAIL);
                } else {
                    Map<LabelKey, String> map3 = this.texts;
                    if (map3 != null) {
                        builder.setTitle(map3.get(LabelKey.TOOLBAR_TITLE));
                        builder.setHeaderLines(value, value2);
                    } else {
                        Checks.throwUninitialized(str);
                        throw null;
                    }
                }
                this.toolbar = builder.build();
                return this.toolbar;
            }
            Checks.throwUninitialized(str);
            throw null;
        }
        Checks.throwUninitialized(str);
        throw null;
    }

    /**
     * Coroutine behind launchRegisterAccount, written as a state machine. label 0 means not yet
     * started and label 1 means resumed after registerAccount suspended. The scope is stored in
     * continuation across the suspension.
     */
    @DebugMetadata(c = "com.ralvivia.frejaeid.activities.registration.basic.RegisterEmailActivity$registerAccount$1", f = "RegisterEmailActivity.kt", l = {237}, m = "invokeSuspend")
    private final class RegisterAccountCoroutine extends LambdaImpl implements SuspendFunction2 {
        public Object continuation;
        private CoroutineScope scope;
        public int label;

        // The 2 is the lambda's arity, matching invoke's two arguments: the scope and the
        // completion.
        RegisterAccountCoroutine(Completion completion) {
            super(2, completion);
        }

        @Override
        public final Completion<Unit> create(Object value, Completion<?> completion) {
            Checks.checkNotNullParameter(completion, ___9.___78(18603));
            RegisterAccountCoroutine registerAccountCoroutine = new RegisterAccountCoroutine(completion);
            registerAccountCoroutine.scope = (CoroutineScope) value;
            return (Completion<Unit>) (Completion) registerAccountCoroutine;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            return ((RegisterAccountCoroutine) (Object) create(value, new CompletionAdapter<>((Continuation<Object>) completion))).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.label;
            if (i == 0) {
                // On first entry the start result is checked, so a failure delivered at start is
                // thrown before any request is made.
                MediaSessionCompat.throwOnFailure(result);
            }
            try {
                if (i == 0) {
                    CoroutineScope currentScope = this.scope;
                    this.continuation = currentScope;
                    // label is set to 1 before the call, so that when registerAccount resumes this
                    // coroutine later, execution continues in the label 1 branch.
                    this.label = 1;
                    // If the call returns the suspension marker, this step ends and the coroutine
                    // is resumed later. Any other return means the call completed at once, and
                    // control falls through to the success handler.
                    if (RegisterEmailActivity.accessAccountService(RegisterEmailActivity.this).registerAccount(this) == suspended) {
                        return suspended;
                    }
                } else if (i == 1) {
                    CoroutineScope savedScope = (CoroutineScope) this.continuation;
                    // On resume, throwOnFailure rethrows the request's failure. An
                    // ActivityException thrown here goes to the catch block below instead of the
                    // success handler.
                    MediaSessionCompat.throwOnFailure(result);
                } else {
                    // Any label other than 0 or 1 means the state machine was resumed in an
                    // impossible state.
                    throw new IllegalStateException(___9.___78(18604));
                }
                RegisterEmailActivity.onEmailRequestSuccess(RegisterEmailActivity.this);
            } catch (ActivityException e) {
                RegisterEmailActivity registerEmailActivity = RegisterEmailActivity.this;
                MobileErrorCode fromCode = MobileErrorCode.fromCode(e.getErrorCode());
                Checks.checkNotNullExpressionValue(fromCode, ___9.___78(18605));
                RegisterEmailActivity.showRequestError(registerEmailActivity, fromCode, RegisterEmailActivity.accessRegisterErrorTag(RegisterEmailActivity.this));
            }
            return Unit.INSTANCE;
        }
    }

    @DebugMetadata(c = "com.ralvivia.frejaeid.activities.registration.basic.RegisterEmailActivity$resendRegisterAccount$1", f = "RegisterEmailActivity.kt", l = {255}, m = "invokeSuspend")
    private final class ResendRegisterCoroutine extends LambdaImpl implements SuspendFunction2 {
        public Object continuation;
        private CoroutineScope scope;
        public int label;
        private final String email;

        ResendRegisterCoroutine(String str, Completion completion) {
            super(2, completion);
            this.email = str;
        }

        @Override
        public final Completion<Unit> create(Object value, Completion<?> completion) {
            Checks.checkNotNullParameter(completion, ___9.___78(18632));
            // The new instance copies this one's address, since the launcher's instance is only a
            // template for the real run.
            ResendRegisterCoroutine resendRegisterCoroutine = new ResendRegisterCoroutine(this.email, completion);
            resendRegisterCoroutine.scope = (CoroutineScope) value;
            return (Completion<Unit>) (Completion) resendRegisterCoroutine;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            return ((ResendRegisterCoroutine) (Object) create(value, new CompletionAdapter<>((Continuation<Object>) completion))).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.label;
            if (i == 0) {
                MediaSessionCompat.throwOnFailure(result);
            }
            try {
                if (i == 0) {
                    CoroutineScope currentScope = this.scope;
                    this.continuation = currentScope;
                    this.label = 1;
                    // Sends the stored address through resendRegisterAccount. Either an immediate
                    // result or a later resume with label 1 leads to onEmailRequestSuccess.
                    if (RegisterEmailActivity.accessAccountService(RegisterEmailActivity.this).resendRegisterAccount(this.email, this) == suspended) {
                        return suspended;
                    }
                } else if (i == 1) {
                    CoroutineScope savedScope = (CoroutineScope) this.continuation;
                    MediaSessionCompat.throwOnFailure(result);
                } else {
                    throw new IllegalStateException(___9.___78(18633));
                }
                RegisterEmailActivity.onEmailRequestSuccess(RegisterEmailActivity.this);
            } catch (ActivityException e) {
                RegisterEmailActivity registerEmailActivity = RegisterEmailActivity.this;
                MobileErrorCode fromCode = MobileErrorCode.fromCode(e.getErrorCode());
                Checks.checkNotNullExpressionValue(fromCode, ___9.___78(18634));
                // Failures are reported with the resend-register tag, so a rethrown unhandled code
                // names this request in its message.
                RegisterEmailActivity.showRequestError(registerEmailActivity, fromCode, RegisterEmailActivity.accessResendRegisterErrorTag(RegisterEmailActivity.this));
            }
            return Unit.INSTANCE;
        }
    }

    @DebugMetadata(c = "com.ralvivia.frejaeid.activities.registration.basic.RegisterEmailActivity$resendRestoreAccount$1", f = "RegisterEmailActivity.kt", l = {246}, m = "invokeSuspend")
    private final class ResendRestoreCoroutine extends LambdaImpl implements SuspendFunction2 {
        public Object continuation;
        private CoroutineScope scope;
        public int label;
        private final String email;

        ResendRestoreCoroutine(String str, Completion completion) {
            super(2, completion);
            this.email = str;
        }

        @Override
        public final Completion<Unit> create(Object value, Completion<?> completion) {
            Checks.checkNotNullParameter(completion, ___9.___78(18653));
            // Copies the address into the fresh instance bound to the given scope and completion.
            ResendRestoreCoroutine resendRestoreCoroutine = new ResendRestoreCoroutine(this.email, completion);
            resendRestoreCoroutine.scope = (CoroutineScope) value;
            return (Completion<Unit>) (Completion) resendRestoreCoroutine;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            return ((ResendRestoreCoroutine) (Object) create(value, new CompletionAdapter<>((Continuation<Object>) completion))).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.label;
            if (i == 0) {
                MediaSessionCompat.throwOnFailure(result);
            }
            try {
                if (i == 0) {
                    CoroutineScope currentScope = this.scope;
                    this.continuation = currentScope;
                    this.label = 1;
                    // Suspends on resendRestoreAccount after label has moved to 1. A non-suspended
                    // return goes straight to the success handler.
                    if (RegisterEmailActivity.accessAccountService(RegisterEmailActivity.this).resendRestoreAccount(this.email, this) == suspended) {
                        return suspended;
                    }
                } else if (i == 1) {
                    CoroutineScope savedScope = (CoroutineScope) this.continuation;
                    MediaSessionCompat.throwOnFailure(result);
                } else {
                    throw new IllegalStateException(___9.___78(18654));
                }
                RegisterEmailActivity.onEmailRequestSuccess(RegisterEmailActivity.this);
            } catch (ActivityException e) {
                RegisterEmailActivity registerEmailActivity = RegisterEmailActivity.this;
                MobileErrorCode fromCode = MobileErrorCode.fromCode(e.getErrorCode());
                Checks.checkNotNullExpressionValue(fromCode, ___9.___78(18655));
                // ActivityException codes are mapped and reported with the resend-restore tag. Any
                // exception of another type is not caught here.
                RegisterEmailActivity.showRequestError(registerEmailActivity, fromCode, RegisterEmailActivity.accessResendRestoreErrorTag(RegisterEmailActivity.this));
            }
            return Unit.INSTANCE;
        }
    }

    @DebugMetadata(c = "com.ralvivia.frejaeid.activities.registration.basic.RegisterEmailActivity$restoreAccount$1", f = "RegisterEmailActivity.kt", l = {228}, m = "invokeSuspend")
    private final class RestoreAccountCoroutine extends LambdaImpl implements SuspendFunction2 {
        public Object continuation;
        private CoroutineScope scope;
        public int label;

        RestoreAccountCoroutine(Completion completion) {
            super(2, completion);
        }

        @Override
        public final Completion<Unit> create(Object value, Completion<?> completion) {
            Checks.checkNotNullParameter(completion, ___9.___78(18662));
            RestoreAccountCoroutine restoreAccountCoroutine = new RestoreAccountCoroutine(completion);
            // Binds the scope to the new instance, which keeps it in continuation while the
            // request is suspended.
            restoreAccountCoroutine.scope = (CoroutineScope) value;
            return (Completion<Unit>) (Completion) restoreAccountCoroutine;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            return ((RestoreAccountCoroutine) (Object) create(value, new CompletionAdapter<>((Continuation<Object>) completion))).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.label;
            if (i == 0) {
                MediaSessionCompat.throwOnFailure(result);
            }
            try {
                if (i == 0) {
                    CoroutineScope currentScope = this.scope;
                    this.continuation = currentScope;
                    this.label = 1;
                    // Calls restoreAccount with this coroutine as its continuation. A resume
                    // re-enters invokeSuspend with label 1, where throwOnFailure surfaces a failed
                    // request.
                    if (RegisterEmailActivity.accessAccountService(RegisterEmailActivity.this).restoreAccount(this) == suspended) {
                        return suspended;
                    }
                } else if (i == 1) {
                    CoroutineScope savedScope = (CoroutineScope) this.continuation;
                    MediaSessionCompat.throwOnFailure(result);
                } else {
                    throw new IllegalStateException(___9.___78(18663));
                }
                RegisterEmailActivity.onEmailRequestSuccess(RegisterEmailActivity.this);
            } catch (ActivityException e) {
                RegisterEmailActivity registerEmailActivity = RegisterEmailActivity.this;
                MobileErrorCode fromCode = MobileErrorCode.fromCode(e.getErrorCode());
                Checks.checkNotNullExpressionValue(fromCode, ___9.___78(18664));
                // Failures are reported with the restore tag. Codes other than the two handled
                // ordinals are rethrown from showRequestError and leave this coroutine uncaught.
                RegisterEmailActivity.showRequestError(registerEmailActivity, fromCode, RegisterEmailActivity.accessRestoreErrorTag(RegisterEmailActivity.this));
            }
            return Unit.INSTANCE;
        }
    }
}

/*
 * Startup screen that prepares configuration, parses an incoming link, makes sure the server
 * connection is up and then forwards to the screen a resolver picks. onCreate syncs and migrates
 * settings, applies the analytics preference and starts the loading animation. It then either
 * navigates at once when the connection is established, or reconnects and leaves navigation to a
 * state listener. connectAndNavigate and navigateToStartScreen choose the target: transaction
 * starts go through a coroutine and others through startNextActivity, which resets transaction
 * data where needed and delays the hand-off on test builds. A disconnect-required event while
 * resumed shows a persistent reconnect popup, and relaunchWithIntent starts nothing while that
 * reset is pending.
 */
package com.ralvivia.frejaeid.activities.general;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvivia.frejaeid.customviews.toolbar.LoadingFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.BuildChecks;
import com.ralvivia.frejaeid.services.general.BuildType;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.frejaeid.services.general.LoadingAnimations;
import com.ralvivia.frejaeid.services.general.PreferenceStore;
import com.ralvivia.frejaeid.services.general.StartScreenResolver;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.core2.ActivityException;
import core2.ActivityScope;
import app.core2.AnalyticsEvent;
import core2.AnalyticsLogger;
import app.core2.ApiEvent;
import core2.AppLifecycle;
import app.core2.ApplicationStartScreen;
import app.core2.Callback;
import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.ConnectionState;
import core2.DialogManager;
import app.core2.Dispatcher;
import app.core2.ErrorCode;
import app.core2.EventParam;
import core2.EventStream;
import app.core2.FrejaDeepLink;
import app.core2.InfoPopup;
import core.LaunchSource;
import app.core2.MobileErrorCode;
import core2.PendingTransactionQueue;
import app.core2.PopupType;
import app.core2.RankedItem;
import core2.RegexMatcher;
import app.core2.ScreenName;
import app.core2.ScreenRoute;
import common.RegistrationService;
import core2.StatusPoller;
import core2.SyncManager;
import core2.TransactionState;
import core2.TwoArgFunction;
import kotlin.Unit;
import app.core2.UserProfile;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Class simple name, kept in a field so nested and helper code can read it through getTag.
     */
    private final String tag;
    /**
     * Intent extra keys and the expected value. navigateToStartScreen compares the extra under
     * transactionExtraKey with transactionExtraValue to decide on the explore screen, and reads
     * notificationExtraKey for the notification-opened event.
     */
    private final String transactionExtraKey;
    private final String notificationExtraKey;
    private final String transactionExtraValue;
    private final Dispatcher connectionManager;
    private final EventStream eventDispatcher;
    private final TransactionState transactionState;
    private final StartScreenResolver startScreenResolver;
    private final LoadingAnimations loadingAnimator;
    private final IntentFactory navigator;
    private final BuildChecks sessionChecker;
    private final PreferenceStore pendingLinkStore;
    private final RegistrationService stateHolder;
    private final ConfigManager settingsProvider;
    private final AnalyticsLogger analytics;
    private final StatusPoller pollingService;
    private final SyncManager syncManager;
    private final PendingTransactionQueue pendingTransactions;
    private final ActivityScope scopeJob;
    /**
     * Set in onCreate only when a link arrives with the matching action and its data fails the
     * pattern check. Otherwise it stays null, which connectAndNavigate treats as no skip flag.
     */
    private FrejaDeepLink deepLink;
    /**
     * Null until onCreate attaches it; showReconnectDialog skips the popup while it is null.
     */
    private DialogManager dialogManager;
    /**
     * Created at the end of onCreate, so getToolbar returns null if asked earlier.
     */
    private LoadingFragment toolbar;

    /**
     * Each service comes from the application singleton, with a null check before every fetch. The
     * application instance must therefore exist before this activity is constructed.
     */
    public SplashActivity() {
        String simpleName = SplashActivity.class.getSimpleName();
        Checks.checkExpressionNotNull(simpleName, NativeBridge.decode(19056));
        this.tag = simpleName;
        this.transactionExtraKey = NativeBridge.decode(19057);
        this.notificationExtraKey = NativeBridge.decode(19058);
        this.transactionExtraValue = NativeBridge.decode(19059);
        FeidApplication application = FeidApplication.getInstance();
        String applicationCheck = NativeBridge.decode(19060);

        Checks.checkExpressionNotNull(application, applicationCheck);

        this.connectionManager = application.getConnectionManager();

        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, applicationCheck);
        this.eventDispatcher = application.getEventStream();

        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, applicationCheck);
        this.transactionState = application.getTransactionState();

        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, applicationCheck);
        this.startScreenResolver = application.getStartScreenResolver();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, applicationCheck);
        this.loadingAnimator = application.getLoadingAnimations();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, applicationCheck);
        this.navigator = application.getIntentFactory();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, applicationCheck);
        this.sessionChecker = application.getBuildChecks();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, applicationCheck);
        this.pendingLinkStore = application.getPreferenceStore();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, applicationCheck);
        this.stateHolder = application.getRegistrationService();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, applicationCheck);
        this.settingsProvider = application.getConfigManager();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, applicationCheck);
        this.analytics = application.getAnalyticsLogger();

        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, applicationCheck);
        this.pollingService = application.getStatusPoller();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, applicationCheck);
        this.syncManager = application.getSyncManager();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, applicationCheck);
        this.pendingTransactions = application.getPendingTransactionQueue();
        // Coroutine scope for the navigation coroutines; it is cancelled in onStop.
        this.scopeJob = new ActivityScope();
    }

    /**
     * Static accessors and forwarders expose private state and private methods outside this class,
     * such as to the callbacks and coroutines this activity constructs with itself as an argument.
     */
    public static final FrejaDeepLink getDeepLink(SplashActivity activity) {
        return activity.deepLink;
    }

    public static final LoadingFragment getToolbar(SplashActivity activity) {
        return activity.toolbar;
    }

    public static final StatusPoller getSessionChecker(SplashActivity activity) {
        return activity.pollingService;
    }

    public static final DialogManager getDialogManager(SplashActivity activity) {
        return activity.dialogManager;
    }

    public static final Dispatcher getConnectionManager(SplashActivity activity) {
        return activity.connectionManager;
    }

    public static final RegistrationService getStateHolder(SplashActivity activity) {
        return activity.stateHolder;
    }

    public static final String getTag(SplashActivity activity) {
        return activity.tag;
    }

    public static final void startNextActivityFor(SplashActivity activity, Intent intent, ApplicationStartScreen applicationStartScreen) {
        activity.startNextActivity(intent, applicationStartScreen);
    }

    public static final void navigateFromSplash(SplashActivity activity, LaunchSource launchMode) {
        activity.navigateToStartScreen(launchMode);
    }

    public static final void connectFromSplash(SplashActivity activity, LaunchSource launchMode) {
        activity.connectAndNavigate(launchMode);
    }

    /**
     * Marks a reset as pending and closes the connection before showing the popup, so
     * relaunchWithIntent stops forwarding from then on. The popup is non-cancelable and
     * persistent, leaving its primary button as the only way on. Without an attached dialog
     * manager, only the connection side runs.
     */
    public static final void showReconnectDialog(SplashActivity activity) {
        activity.connectionManager.setResetPending(true);
        activity.connectionManager.close();
        DialogManager manager = activity.dialogManager;
        if (manager != null) {
            InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
            builder.setTitle(R.string.popup_reconnect_title);
            builder.setDescription(R.string.popup_reconnect_description);
            builder.setPrimaryButtonText(R.string.popup_reconnect_btn);
            builder.setCancelable(false);
            builder.setPersistent(true);
            builder.setPrimaryAction(new SplashDialogCallback(activity));
            manager.show(builder.build());
        }
    }

    /**
     * Starts the given intent with FLAG_ACTIVITY_CLEAR_TOP (67108864) and finishes. If a reset is
     * pending it does nothing, and the reconnect popup stays in charge.
     */
    public static final void relaunchWithIntent(SplashActivity activity, Intent intent) {
        if (!activity.connectionManager.isResetPending()) {
            intent.addFlags(67108864);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    private final void startNextActivity(Intent intent, ApplicationStartScreen applicationStartScreen) {
        // Both transaction start screens reset transaction state and drop queued pending
        // transactions before the next screen opens.
        if (applicationStartScreen == ApplicationStartScreen.TRANSACTION || applicationStartScreen == ApplicationStartScreen.TRANSACTION_TEMPORARY_DEVICE) {
            this.transactionState.reset();
            if (this.pendingTransactions.hasPending()) {
                this.pendingTransactions.clear();
            }
        }
        // Test builds hand off after 2500 ms on the main looper, while other builds post to the UI
        // thread at once. Both paths go through runnable classes created with this activity and
        // the intent.
        if (this.sessionChecker.isTestBuild()) {
            Context applicationContext = getApplicationContext();
            Checks.checkExpressionNotNull(applicationContext, NativeBridge.decode(19061));
            new Handler(applicationContext.getMainLooper()).postDelayed(new SplashUiRunnable(this, intent), 2500L);
        } else {
            runOnUiThread(new SplashIntentRunnable(this, intent));
        }
    }

    private final void navigateToStartScreen(LaunchSource launchMode) {
        // The resolver turns the launch source into a start screen; the result is null-checked
        // before use.
        ApplicationStartScreen startScreen = this.startScreenResolver.resolve(launchMode);
        Intent intent = getIntent();
        String intentCheck = NativeBridge.decode(19062);
        Checks.checkExpressionNotNull(intent, intentCheck);
        String stringExtra = intent.getStringExtra(this.notificationExtraKey);
        String applicationCheck = NativeBridge.decode(19063);
        // Notification-opened is tracked only when the launch intent carries the notification
        // extra, with that extra as the notification id.
        if (stringExtra != null) {
            FeidApplication application = FeidApplication.getInstance();
            Checks.checkExpressionNotNull(application, applicationCheck);
            application.getEventTracker().track(AnalyticsEvent.FEID_NOTIFICATION_OPENED, new EventParam<>(ScreenName.NOTIFICATION_ID, stringExtra));
        }
        Checks.checkExpressionNotNull(startScreen, NativeBridge.decode(19064));
        Intent intent2 = getIntent();
        Checks.checkExpressionNotNull(intent2, intentCheck);
        // Explore wins only for the transaction start screen and an exact match of the transaction
        // extra. For example, a transaction start whose extra holds any other value, or none,
        // falls through to the switch.
        boolean openExplore = startScreen == ApplicationStartScreen.TRANSACTION && Checks.areEqual(this.transactionExtraValue, intent2.getStringExtra(this.transactionExtraKey));
        String nextIntentCheck;
        Intent nextIntent;
        if (openExplore) {
            FeidApplication application = FeidApplication.getInstance();
            Checks.checkExpressionNotNull(application, applicationCheck);
            application.getEventTracker().track(AnalyticsEvent.SPLASH_SCREEN_GOTO_EXPLORE);
            startActivity(this.navigator.createIntent(ScreenRoute.EXPLORE_ACTIVITY));
            finish();
            return;
        }
        // Dispatch is on the enum ordinal, so cases 0 to 3 depend on the declaration order of
        // ApplicationStartScreen. Any other ordinal throws ActivityException with
        // INVALID_START_SCREEN, and reordering the enum would change which screen each value
        // opens.
        switch (startScreen.ordinal()) {
            case 0: {
                FeidApplication application = FeidApplication.getInstance();
                Checks.checkExpressionNotNull(application, applicationCheck);
                application.getEventTracker().track(AnalyticsEvent.SPLASH_SCREEN_GOTO_IS_EMAIL_CONFIRMED);
                nextIntent = this.navigator.createIntent(ScreenRoute.IS_EMAIL_CONFIRMED_ACTIVITY);
                nextIntentCheck = NativeBridge.decode(19069);
                break;
            }
            case 1: {
                FeidApplication application = FeidApplication.getInstance();
                Checks.checkExpressionNotNull(application, applicationCheck);
                application.getEventTracker().track(AnalyticsEvent.SPLASH_SCREEN_GOTO_TRANSACTIONS);
                nextIntent = this.navigator.createIntent(ScreenRoute.TRANSACTION_LIST_ACTIVITY);
                nextIntentCheck = NativeBridge.decode(19068);
                break;
            }
            case 2: {
                FeidApplication application = FeidApplication.getInstance();
                Checks.checkExpressionNotNull(application, applicationCheck);
                application.getEventTracker().track(AnalyticsEvent.SPLASH_SCREEN_GOTO_TEMPORARY_DEVICE);
                nextIntent = this.navigator.createIntent(ScreenRoute.TEMPORARY_DEVICE_HOME_ACTIVITY);
                nextIntentCheck = NativeBridge.decode(19067);
                break;
            }
            case 3: {
                FeidApplication application = FeidApplication.getInstance();
                Checks.checkExpressionNotNull(application, applicationCheck);
                application.getEventTracker().track(AnalyticsEvent.SPLASH_SCREEN_GOTO_ONBOARDING);
                // The onboarding case also logs an event to the analytics logger, besides the
                // event tracker.
                this.analytics.logEvent(NativeBridge.decode(19065));
                nextIntent = this.navigator.createIntent(ScreenRoute.ONBOARDING_ACTIVITY);
                nextIntentCheck = NativeBridge.decode(19066);
                break;
            }
            default:
                throw new ActivityException(ErrorCode.INVALID_START_SCREEN);
        }
        Checks.checkExpressionNotNull(nextIntent, nextIntentCheck);
        // The transaction start screen is handed to a coroutine on scopeJob along with the intent
        // and start screen; every other screen goes straight to startNextActivity.
        if (ApplicationStartScreen.TRANSACTION != startScreen) {
            startNextActivity(nextIntent, startScreen);
        } else {
            // Launched with the scope's own context and the default start mode.
            BuildersKt.launch(this.scopeJob, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashFullDataCoroutine(this, nextIntent, startScreen, null));
        }
    }

    private final void connectAndNavigate(LaunchSource launchMode) {
        // Skipping registration needs a test build and a deep link whose skip-basic-registration
        // data is present. A null link counts as false, and a release build with such a link still
        // navigates normally.
        boolean skipRegistration;
        if (this.sessionChecker.isTestBuild()) {
            FrejaDeepLink frejaDeepLink = this.deepLink;
            skipRegistration = frejaDeepLink != null ? frejaDeepLink.hasSkipBasicRegistrationData() : false;
        } else {
            skipRegistration = false;
        }
        if (skipRegistration) {
            // The skip path runs in a coroutine on scopeJob, so onStop cancels it if the activity
            // stops first.
            BuildersKt.launch(this.scopeJob, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashSkipRegistrationCoroutine(this, launchMode, null));
        } else {
            navigateToStartScreen(launchMode);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        FrejaDeepLink frejaDeepLink;
        super.onCreate(bundle);
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);
        this.syncManager.sync();

        // Sync listener taking a string map and a deep link; it null-checks both and returns Unit
        // without changing any state.
        final class SettingsUpdateHandler extends RankedItem implements TwoArgFunction<Map<String, ? extends String>, FrejaDeepLink, Unit> {
            SettingsUpdateHandler() {
                super(2);
            }

            @Override
            public Object invoke(Object mapValue, Object linkValue) {
                Map map = (Map) mapValue;
                FrejaDeepLink link = (FrejaDeepLink) linkValue;
                Checks.checkParameterNotNull(map, NativeBridge.decode(20691));
                Checks.checkParameterNotNull(link, NativeBridge.decode(20692));
                String tag = SplashActivity.this.tag;
                String stringBuilder = NativeBridge.decode(20693) + link;
                return Unit.INSTANCE;
            }
        }
        this.syncManager.setOnSyncListener(new SettingsUpdateHandler());
        // Config migration runs before the config is read, so the analytics flag below comes from
        // migrated settings.
        FeidApplication.getInstance().getConfigMigrator().migrateConfig();
        ConfigManager configManager = this.settingsProvider;
        Checks.checkExpressionNotNull(configManager, NativeBridge.decode(19070));
        UserProfile profile = configManager.getConfig();
        Checks.checkExpressionNotNull(profile, NativeBridge.decode(19071));
        // Firebase analytics collection follows the profile's opt-out flag and is set on every
        // launch, in both directions.
        if (profile.isAnalyticsDisabled()) {
            BuildType.current();
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(false);
        } else {
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        }
        // An open connection is closed here and again in onResume. Navigation below still branches
        // on the connection state read afterwards.
        if(this.connectionManager.getState() == ConnectionState.ESTABLISHED){
            this.connectionManager.close();
        }
        this.dialogManager = DialogManager.attach(this);
        setContentView(R.layout.activity_splash_screen);
        ImageView imageView = (ImageView) findViewById(R.id.loading_bar);
        Checks.checkExpressionNotNull(imageView, NativeBridge.decode(19072));
        imageView.setBackground(this.loadingAnimator.createGradientBackground(this));
        LoadingAnimations loadingAnimations = this.loadingAnimator;
        Checks.checkExpressionNotNull(loadingAnimations, NativeBridge.decode(19073));
        imageView.startAnimation(loadingAnimations.createSlideAnimation());
        Dispatcher connection = this.connectionManager;
        Intent intent = getIntent();
        FeidApplication application = FeidApplication.getInstance();
        String normalMode = LaunchSource.NORMAL.getValue();
        // The session launch mode is first set to NORMAL, then overwritten when the intent action
        // matches.
        String launchModeKey = NativeBridge.decode(19074);
        application.putSessionValue(launchModeKey, normalMode);
        if (intent != null && intent.getAction() != null && Checks.areEqual(intent.getAction(), NativeBridge.decode(19075))) {
            FeidApplication.getInstance().putSessionValue(launchModeKey, LaunchSource.OPENED_FROM_APPLICATION.getValue());
            Uri data = null;
            if (intent != null) {
                data = intent.getData();
            }
            // A link whose text matches this pattern is ignored. Otherwise it is parsed into a
            // deep link: its redirect URL goes to the session store, its transaction reference
            // goes to the preference store, and it becomes the deepLink field.
            RegexMatcher matcher = new RegexMatcher(NativeBridge.decode(19076));
            if (data != null) {
                String d = data.toString();
                Checks.checkExpressionNotNull(d, NativeBridge.decode(19077));
                if (!matcher.matches(d)) {
                    String stringBuilder = NativeBridge.decode(19078) + data;
                    frejaDeepLink = new FrejaDeepLink(data);
                    String origin = frejaDeepLink.getRedirectUrl();
                    FeidApplication.getInstance().putSessionValue(NativeBridge.decode(19079), origin);
                    String reference = frejaDeepLink.getTransactionReference();
                    PreferenceStore store = this.pendingLinkStore;
                    Checks.checkExpressionNotNull(store, NativeBridge.decode(19080));
                    store.storeValue(reference);
                    this.deepLink = frejaDeepLink;
                }
            }
        }
        // Navigation always receives NORMAL; the opened-from-application mode exists only as the
        // session value.
        LaunchSource launchMode = LaunchSource.NORMAL;
        // When already connected, navigation starts now. Otherwise the state listener, built with
        // this activity and the launch source, is registered before reconnect is called, so it is
        // in place for any state change reconnect reports.
        if (connection.getState() == ConnectionState.ESTABLISHED) {
            connectAndNavigate(launchMode);
        } else {
            connection.setStateListener(new SplashNavigationCallback(this, launchMode));
            connection.reconnect();
        }
        this.toolbar = LoadingFragment.newInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls, such as the extras read in
        // navigateToStartScreen, see the newest launch intent.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        // The app lifecycle hook runs before the framework's onPause.
        AppLifecycle.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if(this.connectionManager.getState() == ConnectionState.ESTABLISHED){
            this.connectionManager.close();
        }
        // A new event subscription is made on every resume. A DISCONNECT_REQUIRED event shows the
        // reconnect popup, while errors are only null-checked.
        this.eventDispatcher.subscribe(new Callback() {
            @Override
            public void onError(MobileErrorCode mobileErrorCode) {
                Checks.checkParameterNotNull(mobileErrorCode, NativeBridge.decode(20694));
                String tag = SplashActivity.this.tag;
                String stringBuilder = NativeBridge.decode(20695) + mobileErrorCode;
            }

            @Override
            public void onSuccess(String str) {
                Checks.checkParameterNotNull(str, NativeBridge.decode(20696));
                if (ApiEvent.fromEventName(str) == ApiEvent.DISCONNECT_REQUIRED) {
                    SplashActivity.showReconnectDialog(SplashActivity.this);
                }
            }
        });
        super.onResume();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle bundle) {
        Checks.checkParameterNotNull(bundle, NativeBridge.decode(19081));
    }

    @Override
    public void onStop() {
        // Cancelling the scope stops any navigation coroutine still running once the activity
        // stops.
        this.scopeJob.cancel();
        super.onStop();
    }
}

/*
 * Screen listing the transactions waiting for the user. It has an ID-card swiper above the list
 * and a tab bar for scanner, explore and profile. Each resume redraws the header and cards, then
 * either loads the list or binds a stored session token first, checks the registration state and
 * re-subscribes to events. A successful load schedules a one-shot reload at the earliest expiry
 * and may open a login transaction when the account level allows it. Registration level changes
 * are written to the saved profile and announced in popups. Static helpers give the package's
 * callback classes access to private fields and steps.
 */
package com.ralvivia.frejaeid.activities.transactions;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.NativeBridge;
import app.core2.AccountStatus;
import app.core2.ActionManager;
import app.core2.ActivityException;
import app.core2.AnalyticsEvent;
import app.core2.Callback;
import app.core2.ConfigManager;
import app.core2.Dispatcher;
import app.core2.EmptyViewAdapter;
import app.core2.EventBus;
import app.core2.EventParam;
import app.core2.EventTracker;
import app.core2.HeaderLabel;
import app.core2.RelyingPartyInfo2;
import app.core2.IdCardViewProvider;
import app.core2.InfoPopup;
import app.core2.KeyPair2;
import app.core2.MobileErrorCode;
import app.core2.OrganisationIdController;
import app.core2.Transaction;
import app.core2.PendingTransactions;
import app.core2.PopupType;
import app.core2.ErrorDialog;
import app.core2.ScannerNavigator;
import app.core2.ScreenName;
import app.core2.ScreenRoute;
import app.core2.ServiceUnavailablePopup;
import app.core2.SharedControlManager;
import app.core2.SuccessPopup;
import app.core2.TouchIdManager;
import app.core2.TrackingKey;
import app.core2.TransactionSigner;
import app.core2.TransactionType;
import app.core2.TransactionViewPagerAdapter;
import app.core2.UserProfile;
import app.core2.ViewProvider;
import app.core2.ErrorCode;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.ConfirmTransactionActivity;
import com.ralvivia.frejaeid.customviews.NavigationBar;
import com.ralvivia.frejaeid.customviews.idCards.ExtendedIdCardView;
import com.ralvivia.frejaeid.customviews.idCards.IdCardSwiper;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.transactions.TransactionView;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.managers.SlowLinearLayoutManager;
import com.ralvivia.frejaeid.managers.TransactionManagerFactory;
import com.ralvivia.frejaeid.services.general.BuildChecks;
import com.ralvivia.frejaeid.services.general.BuildType;
import com.ralvivia.frejaeid.services.general.CountryProvider;
import com.ralvivia.frejaeid.services.general.ErrorReporter;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.frejaeid.services.general.PreferenceStore;
import com.ralvivia.frejaeid.services.general.SettingsHolder;
import com.ralvivia.frejaeid.services.general.TimerHelper;
import com.ralvivia.frejaeid.services.general.TransactionListManager;
import com.ralvivia.mobile.frejaeid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * Activity that shows the transactions waiting for authentication.
 */
public class TransactionListActivity extends ToolbarActivity {

    private static final String TAG = TransactionListActivity.class.getSimpleName();

    // Timer that fires after earliest transaction in list expires
    private Timer refreshTimer;

    /**
     * Holds the empty-view adapter, which is built from the transaction list manager.
     * resetEmptyView refreshes it and scrolls the list back to the top.
     */
    private RecyclerView transactionsView;
    private EmptyViewAdapter emptyViewAdapter;


    // Injected dependencies
    private final ConfigManager sessionManager = FeidApplication.getInstance().getConfigManager();
    /**
     * These initializers run when the activity object is constructed, so
     * FeidApplication.getInstance() must already return the application by then.
     */
    private final TransactionListManager tokenService = FeidApplication.getInstance().getTransactionListManager();
    private final ScannerNavigator scannerNavigator = FeidApplication.getInstance().getScannerNavigator();
    private final IntentFactory intentFactory5 = FeidApplication.getInstance().getIntentFactory();
    private final TimerHelper timerService = FeidApplication.getInstance().getTimerHelper();
    private final SettingsHolder deviceService = FeidApplication.getInstance().getSettingsHolder();
    private final CountryProvider countryService = FeidApplication.getInstance().getCountryProvider();
    private final TouchIdManager touchIdManager = FeidApplication.getInstance().getTouchIdManager();
    private final ErrorReporter errorReporter = FeidApplication.getInstance().getErrorReporter();
    private final PreferenceStore sessionClearer = FeidApplication.getInstance().getPreferenceStore();
    private final BuildChecks applicationService = FeidApplication.getInstance().getBuildChecks();
    private final EventBus eventBus = FeidApplication.getInstance().getEventBus();
    private final PendingTransactions pendingTransactions = FeidApplication.getInstance().getPendingTransactions();
    private final TransactionSigner transactionRepository = FeidApplication.getInstance().getTransactionSigner();
    private final SharedControlManager notificationsHub = FeidApplication.getInstance().getSharedControlManager();
    private final OrganisationIdController loginNotifier = FeidApplication.getInstance().getOrganisationIdController();
    private final TransactionManagerFactory cardFactory = FeidApplication.getInstance().getTransactionManagerFactory();
    private final Dispatcher clock = FeidApplication.getInstance().getDispatcher();
    private final EventTracker analytics = FeidApplication.getInstance().getEventTracker();

    // Stuff for idCardHandler
    private IdCardSwiper cardSwiper;
    /**
     * Current event-bus subscription. It is replaced on every resume and unsubscribed in
     * onDestroy.
     */
    private TransactionListCallback eventCallback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_list);
        // The Touch ID manager is initialized before the fingerprint checks further down use it.
        touchIdManager.initialize();

        NavigationBar bar = findViewById(R.id.navigation_profile);
        // Each tab records its analytics event first and then navigates. The scanner opens over
        // this activity, while explore and profile are started as new activities.
        bar.setOnScanTabClickListener(v -> {
            FeidApplication.getInstance().getEventTracker().track(AnalyticsEvent.TAB_BAR_QR_SCANNER_CLICK);
            scannerNavigator.open(this);
        });
        bar.setOnExploreTabClickListener(v -> {
            FeidApplication.getInstance().getEventTracker().track(AnalyticsEvent.TAB_BAR_EXPLORE_CLICK);
            startNewActivity(ScreenRoute.EXPLORE_ACTIVITY, false);
        });
        bar.setOnSettingsTabClickListener(v -> {
            FeidApplication.getInstance().getEventTracker().track(AnalyticsEvent.TAB_BAR_PROFILE_CLICK);
            startNewActivity(ScreenRoute.PROFILE_ACTIVITY, false);
        });

        transactionsView = findViewById(R.id.waitingTransaction_tableView);
        transactionsView.setLayoutManager(new SlowLinearLayoutManager(this));

        View emptyView = findViewById(R.id.transaction_list_empty_view);
        emptyViewAdapter = new EmptyViewAdapter(emptyView, tokenService);
        transactionsView.setAdapter(emptyViewAdapter);

        // This listener watches touches on the list without consuming them; see
        // TransactionTapListener.
        transactionsView.addOnItemTouchListener(new TransactionTapListener());

        // Fingerprint checks run only when the saved config has Touch ID registered. Any exception
        // thrown inside them is reported through errorReporter, so onCreate still completes.
        if (sessionManager.getConfig().isTouchIdRegistered()) {
            try {
                // If the fingerprint is disabled, show a popup
                if (touchIdManager.shouldShowDisabledWarning()) {
                    InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
                    builder.setTitle(R.string.popupFingerprint_disabled_title);
                    builder.setDescription(R.string.popupFingerprint_disabled_description);
                    // Confirming the popup calls disableFingerprint, which resets the prevention
                    // flag and turns Touch ID off in the session config.
                    builder.setPositiveAction(this::disableFingerprint);
                    showPopup(builder.build());
                }
                // A prevented Touch ID is switched off right away, whether or not the popup above
                // was shown.
                if (touchIdManager.isTouchIdPrevented()) {
                    touchIdManager.resetPrevention();
                    sessionManager.setTouchIdEnabled(false);
                }
            } catch (Exception e) {
                e.getMessage();
                errorReporter.sendErrorReport(NativeBridge.getString(12575),
                        ErrorCode.INTERNAL_ERROR.getCode(), e);
            }
        }
    }

    /**
     * Positive action of the disabled-fingerprint popup. It performs the same two steps as the
     * prevented case in onCreate.
     */
    public void disableFingerprint() {
        touchIdManager.resetPrevention();
        sessionManager.setTouchIdEnabled(false);
    }

    @Override
    public boolean useLayoutListener() {
        return true;
    }

    /**
     * Cancelling the refresh timer means no reload fires while the screen is paused. A later
     * successful load schedules a new one.
     */
    @Override
    public void onPause() {
        // Cancel refresh timer
        timerService.cancelTimer(refreshTimer);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes the subscription made in onResume, so the bus no longer calls into a destroyed
        // activity.
        eventBus.unsubscribe(eventCallback);
        super.onDestroy();
    }


    /**
     * Each resume closes any open dialog, redraws header and cards, then either loads transactions
     * or first binds the stored session token, and re-subscribes to events (onDestroy unsubscribes).
     */
    @Override
    public void onResume() {
        super.onResume();
        dismissDialog();
        setHeaderState(sessionManager.getConfig().getAccountStatus());

        refreshCardSwiper();
        // A non-empty stored session token sends the flow through bindUserToTransaction with a
        // BindUserCallback instead of a direct load.
        final String sessionToken = sessionClearer.getSessionToken();
        if (MediaSessionCompat.isNullOrEmpty(sessionToken)) {
            // load transactions
            loadTransactions();
        } else {
            // bind user to transaction
            transactionRepository.bindUserToTransaction(sessionToken, new BindUserCallback(this));
        }
        // get registration
        observeRegistration();

        // subscribe to events, in place of the subscription of the resume before
        eventBus.unsubscribe(eventCallback);
        eventCallback = new TransactionListCallback(this);
        eventBus.subscribe(eventCallback);

        // Each resume hands the hub a new TransactionResultCallback bound to this activity.
        notificationsHub.setOnTransactionCompleted(new TransactionResultCallback(this));
    }

    /**
     * These static bridges let callback classes in this package reach private steps and fields of
     * the activity.
     */
    public static void reloadTransactions(TransactionListActivity activity) {
        activity.loadTransactions();
    }

    public static void observeRegistrationState(TransactionListActivity activity) {
        activity.observeRegistration();
    }

    public static PreferenceStore getSessionClearer(TransactionListActivity activity) {
        return activity.sessionClearer;
    }

    public static OrganisationIdController getLoginNotifier(TransactionListActivity activity) {
        return activity.loginNotifier;
    }

    public static TransactionManagerFactory getCardFactory(TransactionListActivity activity) {
        return activity.cardFactory;
    }

    public static SettingsHolder getDeviceService(TransactionListActivity activity) {
        return activity.deviceService;
    }

    public static IdCardSwiper getCardSwiper(TransactionListActivity activity) {
        return activity.cardSwiper;
    }

    public static SharedControlManager getNotificationsHub(TransactionListActivity activity) {
        return activity.notificationsHub;
    }

    public static PendingTransactions getPendingTransactions(TransactionListActivity activity) {
        return activity.pendingTransactions;
    }

    public static ConfigManager getSessionManager(TransactionListActivity activity) {
        return activity.sessionManager;
    }

    public static EventTracker getAnalytics(TransactionListActivity activity) {
        return activity.analytics;
    }

    /**
     * Called after a successful load. It looks up a single login transaction and opens it when the
     * transaction's required level is at or below the user's level. Otherwise it tracks a
     * disabled-login event and shows an upgrade popup or a service-unavailable popup. The
     * preference store is cleared when no transaction is found or after one is opened. Both popup
     * branches return before that point.
     */
    public static void openTransaction(TransactionListActivity activity) {

        BuildType.current();
        BuildType.current();

        // open login transaction automatically
        Transaction pending = activity.transactionRepository.findLoginTransaction(); // return only one transaction
        if (pending != null) {
            // For example, a required level of 2 with an account level of 3 allows the login, but
            // a required level of 3 with an account level of 2 does not.
            final boolean loginAllowed = pending.getRequiredStatus().getLevel() <= activity.sessionManager.getConfig().getAccountStatus().getLevel();
            if (loginAllowed) {
                ScreenRoute route = ScreenRoute.LOGIN_CONFIRM_TRANSACTION_ACTIVITY;
                // Transactions of type LOGIN open the login confirmation screen. Every other type
                // opens the general confirmation screen.
                if (pending.getType() == TransactionType.LOGIN) {
                    route = ScreenRoute.LOGIN_CONFIRM_TRANSACTION_ACTIVITY;
                } else
                    route = ScreenRoute.CONFIRM_TRANSACTION_ACTIVITY;

                Intent intent = activity.intentFactory5.createIntent(route);
                // The whole Transaction object travels in the intent under TRANSACTION_EXTRA_KEY,
                // so it must be a type that Intent.putExtra accepts.
                intent.putExtra(ConfirmTransactionActivity.TRANSACTION_EXTRA_KEY, pending);
                activity.startActivity(intent);
            } else {
                FeidApplication
                        .getInstance()
                        .getEventTracker()
                        .track(
                                AnalyticsEvent.TRANSACTIONS_LOGIN_DISABLED,
                                new EventParam<>(ScreenName.TRANSACTION_CONTEXT, pending.getContext().name()),
                                new EventParam<>(ScreenName.RELYING_PARTY_ID, pending.getRelyingPartyId()));
                AccountStatus accountStatus = activity.sessionManager.getConfig().getAccountStatus();

                final String countryCode = activity.sessionManager.getConfig().getCountryCode();
                // If the user's country meets the required status, an ActionManager popup built
                // from the current and required status is shown. Otherwise the country's display
                // name is shown as unavailable for that status.
                if (activity.countryService.meetsLevel(countryCode, pending.getRequiredStatus())) {
                    AccountStatus requiredStatus = pending.getRequiredStatus();
                    InfoPopup infoPopup = new ActionManager(activity, accountStatus, requiredStatus);
                    activity.showPopup(infoPopup);
                    return;
                } else {
                    final String countryLang = activity.sessionManager.getConfig().getCountry();
                    // Locale takes the config's country value as the language and the country code
                    // as the region. getDisplayCountry names the region in the device's default
                    // locale; for example, code SE gives Sweden on an English device.
                    final String country = new Locale(countryLang, countryCode).getDisplayCountry();
                    AccountStatus requiredStatus = pending.getRequiredStatus();
                    InfoPopup infoPopup = new ServiceUnavailablePopup(country, requiredStatus);
                    activity.showPopup(infoPopup);
                    return;
                }
            }
        }
        // clear the session
        activity.sessionClearer.clear();
    }

    /**
     * Rebuilds the card pager. The transaction handler view always comes first, followed by one
     * overview per organisation from loginNotifier. The swiper is visible only for countries with
     * extended support. The pager adapter is set on the UI thread once the organisations arrive.
     * On failure, an error dialog is shown and the pager is not replaced.
     */
    private void refreshCardSwiper() {

        cardSwiper = findViewById(R.id.transaction_id_swiper);
        cardSwiper.setVisibility(this.countryService.isExtendedSupport(this.sessionManager.getConfig().getCountryCode()) ? View.VISIBLE : View.GONE);

        // create the list-views list and add transaction view
        final List<ViewProvider> views = new ArrayList<>();
        views.add(cardFactory.createTransactionHandler(this));

        // fetch id cards and add each id card to the list-views list
        loginNotifier.getOrganisations(new Callback() {
            @Override
            public void onError(MobileErrorCode mobileErrorCode) {
                // create error dialog
                getLogTag();
                String message = NativeBridge.getString(15643) + mobileErrorCode;
                showPopup(new ErrorDialog(TransactionListActivity.this, mobileErrorCode, null, null));
            }

            @Override
            public void onSuccess(String s) {
                // A null organisation list leaves only the transaction view in the pager.
                final List<RelyingPartyInfo2> idCards = loginNotifier.getPairingInfo().getOrganisations(); // Get id cards
                if (idCards != null) {
                    for (RelyingPartyInfo2 card : idCards) {
                        views.add(cardFactory.createOverview(TransactionListActivity.this, card)); // Add card overview
                    }
                }

                runOnUiThread(() -> {
                    TransactionViewPagerAdapter pagerAdapter = new TransactionViewPagerAdapter(TransactionListActivity.this, views, deviceService);
                    cardSwiper.setViewPagerAdapterAndInitializeSwiper(pagerAdapter);
                    // views.get(0) is always the transaction handler, so showCoachmark acts only
                    // if that provider is an IdCardViewProvider.
                    showCoachmark(TransactionListActivity.this, views.get(0));
                });
            }
        });
    }

    /**
     * Sets the list's coachmark id on the card view, but only when the provider is an
     * IdCardViewProvider and the session is ready. The view is cast to ExtendedIdCardView, so such
     * providers must return that view type.
     */
    public static void showCoachmark(TransactionListActivity activity, ViewProvider viewProvider) {
        if (viewProvider instanceof IdCardViewProvider && activity.isSessionReady()) {
            ExtendedIdCardView idCardView = (ExtendedIdCardView) viewProvider.getView();
            idCardView.setCoachmarkId(HeaderLabel.TRANSACTION_LIST_MY_ID.getId());
        }
    }

    /**
     * On success, the empty view is reset on the UI thread. scheduleRefresh and openTransaction
     * are then called directly on the thread that delivers the callback. On failure, an error
     * dialog is shown and no timer is scheduled.
     */
    private void loadTransactions() {
        transactionRepository.requestTransactions(new Callback() {
            @Override
            public void onSuccess(String s) {
                runOnUiThread(() -> resetEmptyView());
                scheduleRefresh(TransactionListActivity.this);
                openTransaction(TransactionListActivity.this);
            }

            @Override
            public void onError(MobileErrorCode mobileErrorCode) {
                getLogTag();
                String message = NativeBridge.getString(15634) + mobileErrorCode;
                showPopup(new ErrorDialog(TransactionListActivity.this, mobileErrorCode, null, null));
            }
        });
    }

    /**
     * Schedules a one-shot reload at the earliest expiry. It cancels any previous timer, then
     * schedules loadTransactions after expiry minus now milliseconds. For example, expiry
     * 1,000,000 with now 940,000 reloads in 60,000 ms. If the earliest expiry is at or before now,
     * no timer is set and refreshTimer still holds the cancelled one.
     */
    public static void scheduleRefresh(TransactionListActivity activity) {
        // Cancel previous, set once for the earliest expiry according to received data
        activity.timerService.cancelTimer(activity.refreshTimer);
        Timer timer;
        long expiry = activity.transactionRepository.getEarliestExpiry();
        long now = activity.clock.currentTimeMillis();
        long timeDiff = expiry - now; // set time difference according to current time
        if (timeDiff > 0) {
            timer = new Timer();
            activity.refreshTimer = timer;

            // Each reload triggered by the timer goes through loadTransactions again, and its
            // success reschedules for the next earliest expiry.
            activity.timerService.scheduleDelayed(timer, timeDiff, () -> {
                activity.loadTransactions();
            });
        }
    }

    public void showIntroPopup() {

        // The preference is looked up by a NativeBridge key. The intro is shown when the
        // preference is absent or equals a second NativeBridge value. Any other value shows
        // nothing.
        boolean isUpdatedToPlusVersion = FeidApplication.getInstance().getPreference(NativeBridge.getString(12573)) != null;
        if (!isUpdatedToPlusVersion || FeidApplication.getInstance().getPreference(NativeBridge.getString(12573)).equals(NativeBridge.getString(12574))) {
            // show intro popup
            ActionClickListener.showIntro(this);
        } else {
            return;
        }
    }

    /**
     * Called when the fetched level is below the saved one, with from as the fetched status and to
     * as the saved status. On the UI thread it shows a failure popup for a saved VETTING_CONFIRMED
     * or APPLIED_FOR_EXTENDED, and otherwise only redraws the header, then rebuilds the cards and
     * the empty view. The profile update below runs on the calling thread and can finish before
     * the popup appears.
     */
    public static void onRegistrationDowngraded(TransactionListActivity activity, AccountStatus from, AccountStatus to) {

        activity.runOnUiThread(() -> {

            InfoPopup.Builder builder;
            String title = activity.getResources().getString(R.string.popup_documentVerification_failed_title);
            String description = "";
            // For a saved VETTING_CONFIRMED, the fetched status picks the description and the
            // extra call: EXTENDED and BASIC each have their own, and any other status uses a
            // NativeBridge text with no extra call.
            if (to.equals(AccountStatus.VETTING_CONFIRMED)) {
                if (from.equals(AccountStatus.EXTENDED)) {
                    description = activity.getResources().getString(R.string.popup_documentVerification_failed_description);
                    activity.showPlusUpgradeFailedExtended();
                } else if (from.equals(AccountStatus.BASIC)) {
                    description = activity.getResources().getString(R.string.popup_registration_upgrade_plus_error_description);
                    activity.showPlusUpgradeFailed();
                } else {
                    description = NativeBridge.getString(12572);
                }
                builder = new InfoPopup.Builder(PopupType.ERROR);
                builder.setTitle(title);
                builder.setDescription(description);
                activity.showPopup(builder.build());

            } else if (to.equals(AccountStatus.APPLIED_FOR_EXTENDED)) {
                description = activity.getResources().getString(R.string.popup_documentVerification_failed_description);
                activity.showDataVerificationFailed();
                builder = new InfoPopup.Builder(PopupType.ERROR);
                builder.setTitle(title);
                builder.setDescription(description);
                activity.showPopup(builder.build());
            } else {
                // Any other saved status gets no popup, only a header redrawn for the fetched
                // status.
                activity.setHeaderState(from);
            }
            activity.refreshCardSwiper();
            activity.resetEmptyView();
        });
        // update profile and local account status
        UserProfile config = activity.sessionManager.getConfig();
        config.setAccountStatus(from);
        activity.sessionManager.saveConfig(config);
    }

    /**
     * Measures whether a touch ends within 10 px of where it started and finds the list child
     * under it. It returns false on every path, so touches always pass on to the list.
     */
    private class TransactionTapListener extends RecyclerView.SimpleOnItemTouchListener {
        private Point lastTouchPoint;

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            boolean isClick = false;
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The down position is kept in raw screen coordinates and compared on
                    // ACTION_UP.
                    lastTouchPoint = new Point((int) e.getRawX(), (int) e.getRawY());
                    break;
                case MotionEvent.ACTION_UP:
                    isClick = isClick(lastTouchPoint, new Point((int) e.getRawX(), (int) e.getRawY()));
                    break;
            }

            if (!isClick) {
                return false;
            }
            View childeView = rv.findChildViewUnder(e.getX(), e.getY());

            if (!(childeView instanceof ViewGroup)) {
                return false;
            }

            boolean isTransaction = ((ViewGroup) childeView).getChildAt(0) instanceof TransactionView;
            return false;
        }

        /**
         * Determines if the user has pressed on the screen, or it was just a swipe
         */
        private boolean isClick(Point from, Point to) {
            // A Euclidean distance under 10 counts as a tap. A move of 3 by 4 pixels gives 5 and
            // is a tap. A move of 6 by 8 gives exactly 10 and is not.
            final int threshold = 10;
            return (Math.sqrt(Math.pow(from.x - to.x, 2) + Math.pow(from.y - to.y, 2)) < threshold);
        }
    }

    /**
     * Upgrades hand over to ResumeTransactionCallback with both statuses. No profile change is
     * made here.
     */
    public static void onRegistrationUpgraded(TransactionListActivity activity, AccountStatus from, AccountStatus to) {
        // resume the pending transaction
        activity.pendingTransactions.resumeTransaction(new ResumeTransactionCallback(activity, from, to));
    }

    /**
     * Saves the status from to the profile on the calling thread. Then, on the UI thread, it shows
     * a success popup for PLUS over VETTING_CONFIRMED or EXTENDED over APPLIED_FOR_EXTENDED. In
     * every case it redraws the header, the cards and the empty view.
     */
    public static void onRegistrationChanged(TransactionListActivity activity, AccountStatus from, AccountStatus to) {
        // update local account status
        UserProfile config = activity.sessionManager.getConfig();
        config.setAccountStatus(from);
        activity.sessionManager.saveConfig(config);
        activity.runOnUiThread(() -> {
            InfoPopup.Builder builder;

            if (from.equals(AccountStatus.PLUS) && to.equals(AccountStatus.VETTING_CONFIRMED)) {
                FeidApplication.getInstance().getEventTracker().track(AnalyticsEvent.TRANSACTIONS_LIST_USER_IS_PLUS);
                builder = new SuccessPopup.Builder(PopupType.SUCCESS);
                builder.setTitle(activity.getString(R.string.popup_registrationStatePlusIsActivated_title));
                builder.setDescription(R.string.popup_registrationStatePlusIsActivated_description);
                activity.showPopup(builder.build());
            } else if (from.equals(AccountStatus.EXTENDED) && to.equals(AccountStatus.APPLIED_FOR_EXTENDED)) {
                FeidApplication.getInstance().getEventTracker().track(AnalyticsEvent.TRANSACTIONS_LIST_USER_IS_EXTENDED);

                builder = new InfoPopup.Builder(PopupType.SUCCESS);
                builder.setTitle(R.string.popup_documentVerification_success_title);
                builder.setDescription(R.string.popup_documentVerification_success_description);
                // The positive action leads to showIntroPopup, which shows the intro only if the
                // stored preference allows it.
                builder.setPositiveAction(activity::showIntroPopup);
                activity.showPopup(builder.build());
            }
            activity.setHeaderState(from);
            activity.refreshCardSwiper();
            activity.resetEmptyView();
        });
    }

    /**
     * Fetches the registration and compares the fetched status level with the saved one, tracking
     * the fetched status name each time. Equal levels do nothing. For example, fetched level 1
     * against saved level 3 goes to onRegistrationDowngraded, while fetched level 3 against saved
     * level 1 goes to onRegistrationUpgraded.
     */
    private void observeRegistration() {
        pendingTransactions.fetchRegistration(new Callback() {
            @Override
            public void onSuccess(String s) {

                AccountStatus from = pendingTransactions.getState().getStatus();
                AccountStatus to = sessionManager.getConfig().getAccountStatus();
                analytics.trackValue(TrackingKey.REGISTRATION_STATE, from.getName());

                if (from.getLevel() != to.getLevel()) {

                    boolean downgraded = from.getLevel() < to.getLevel();
                    if (downgraded) onRegistrationDowngraded(TransactionListActivity.this, from, to);
                    else onRegistrationUpgraded(TransactionListActivity.this, from, to);
                }
            }

            @Override
            public void onError(MobileErrorCode mobileErrorCode) {
                // A registration fetch error is shown to the user in an error dialog.
                showPopup(new ErrorDialog(TransactionListActivity.this, mobileErrorCode, null, null));
            }
        });
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Touches views, so it needs the UI thread. Every call in this class reaches it through
     * runOnUiThread.
     */
    public void resetEmptyView() {
        emptyViewAdapter.refresh(this);
        transactionsView.scrollToPosition(0);
    }


    /**
     * Performs the same load and registration check as onResume, without the token bind, the card
     * rebuild or the resubscription.
     */
    public void reloadContent() {
        loadTransactions();
        observeRegistration();
    }

    public void noTransactionsLinkClicked(View view) {
        openDefaultUrl();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 42 is handled here. Its result code becomes this activity's result and
        // the activity finishes. Other results are dropped.
        if (requestCode == 42) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        // The header is set from the saved account status before the toolbar field is returned.
        setHeaderState(sessionManager.getConfig().getAccountStatus());
        return toolbar;
    }

    public interface ResultCallback {
        void onResult(KeyPair2 keyPair);
    }
}

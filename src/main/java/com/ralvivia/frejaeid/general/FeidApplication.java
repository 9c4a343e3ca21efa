package com.ralvivia.frejaeid.general;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's composition root: creates each service once, on first use, hands each what its
 * constructor takes, and gives screens and services their collaborators through one getter each.
 * It also holds the session values of the current launch and a small preference store.
 */
public class FeidApplication extends Application {
    /**
     * Store name used by the preference methods. It shares the stores map with the named stores
     * below, so it must differ from all of their names.
     */
    private static final String PREFERENCES_NAME = "feid_preferences";
    private static FeidApplication instance;

    /** Values that live as long as the process: launch mode, deep link origin and the like. */
    private final Map<String, String> sessionValues = new HashMap<>();

    private com.ralvivia.frejaeid.services.general.Base64Codec base64Codec;
    private com.ralvivia.frejaeid.services.general.ByteArrays byteArrays;
    private app.core2.PropertiesStore propertiesStore;
    private app.core2.ConfigManager configManager;
    private com.ralvivia.frejaeid.services.general.JsonCodec jsonCodec;
    private app.core2.CryptoHelper cryptoHelper;
    private app.core2.KeyHolder keyHolder;
    private app.core2.SecureWebSocketClient webSocketClient;
    private com.ralvivia.frejaeid.services.general.IntentFactory intentFactory;
    private app.core2.Dispatcher dispatcher;
    private app.core2.AppsFlyerTracker appsFlyerTracker;
    private app.core2.ConfigMigrator configMigrator;
    private app.core2.RequestFactory requestFactory;
    private app.core2.CipherService cipherService;
    private app.core2.SecureRequestClient secureRequestClient;
    private app.core2.AddressRepository addressRepository;
    private com.ralvivia.frejaeid.services.general.MainThreadPoster mainThreadPoster;
    private app.core2.TlsRequestFactory tlsRequestFactory;
    private app.core2.TransactionCrypto transactionCrypto;
    private app.core2.TransactionSigner transactionSigner;
    private app.core2.OrganisationIdController organisationIdController;
    private app.core2.SharedControlManager sharedControlManager;
    private app.core2.MyIdSession myIdSession;
    private com.ralvivia.frejaeid.services.general.AvatarStorage avatarStorage;
    private app.core2.EidServiceClient eidServiceClient;
    private app.core2.TouchIdManager touchIdManager;
    private app.core2.TransactionService transactionService;
    private com.ralvivia.frejaeid.managers.TransactionManagerFactory transactionManagerFactory;
    private com.ralvivia.frejaeid.services.general.CountryProvider countryProvider;
    private com.ralvivia.frejaeid.services.general.TransactionListManager transactionListManager;
    private com.ralvivia.frejaeid.services.general.DateParser dateParser;
    private com.ralvivia.frejaeid.services.general.AgeCalculator ageCalculator;
    private com.ralvivia.frejaeid.services.general.DeviceInfo deviceInfo;
    private com.ralvivia.frejaeid.services.general.BuildChecks buildChecks;
    private com.ralvivia.frejaeid.services.general.ErrorReporter errorReporter;
    private com.ralvivia.frejaeid.general.RequestSender requestSender;
    private com.ralvivia.frejaeid.services.general.DocumentChooserHelper documentChooserHelper;
    private com.ralvivia.frejaeid.services.general.DocumentTitleProvider documentTitleProvider;
    private com.ralvivia.frejaeid.services.general.FocusHighlighter focusHighlighter;
    private com.ralvivia.frejaeid.services.general.ImageLoader imageLoader;
    private com.ralvivia.frejaeid.services.general.IntentHelper intentHelper;
    private com.ralvivia.frejaeid.services.general.ShareIntentLauncher shareIntentLauncher;
    private com.ralvivia.frejaeid.services.general.NotificationScheduler notificationScheduler;
    private com.ralvivia.frejaeid.services.general.NotificationHelper notificationHelper;
    private com.ralvivia.frejaeid.services.general.PermissionRequester permissionRequester;
    private com.ralvivia.frejaeid.services.general.PreferenceStore preferenceStore;
    private com.ralvivia.frejaeid.services.general.QrCodeGenerator qrCodeGenerator;
    private com.ralvivia.frejaeid.services.general.QrCodeParser qrCodeParser;
    private com.ralvivia.frejaeid.services.general.ScanFeedback scanFeedback;
    private com.ralvivia.frejaeid.services.general.ScanPermissionChecker scanPermissionChecker;
    private com.ralvivia.frejaeid.services.general.TimerHelper timerHelper;
    private com.ralvivia.frejaeid.services.general.DatePatternFormatter datePatternFormatter;
    private com.ralvivia.frejaeid.services.general.ExifReader exifReader;
    private com.ralvivia.frejaeid.services.general.CameraSoundPlayer cameraSoundPlayer;
    private com.ralvivia.frejaeid.services.general.NfcPassportReader nfcPassportReader;
    private com.ralvivia.frejaeid.services.general.EmptyHolder emptyHolder;
    private com.ralvivia.frejaeid.services.general.StartScreenResolver startScreenResolver;
    private core.AccountService accountService;
    private app.core2.AccountRegistrationService registrationService;
    private com.ralvivia.frejaeid.services.general.VerificationService verificationService;
    private app.core2.Analytics firebaseAnalytics;
    private app.core2.EventTracker eventTracker;
    private core2.AnalyticsLogger analyticsLogger;
    private core2.EventStream eventStream;
    private core2.TransactionState transactionState;
    private core2.StatusPoller statusPoller;
    private core2.SyncManager syncManager;
    private core2.PendingTransactionQueue pendingTransactionQueue;
    private com.ralvivia.frejaeid.services.general.LoadingAnimations loadingAnimations;
    private core.SettingsStore settingsStore;
    private app.core2.EventBus eventBus;
    private com.ralvivia.frejaeid.services.general.LoaderStateService loaderStateService;
    private com.ralvivia.frejaeid.services.general.ViewBoundsHelper viewBoundsHelper;
    private shared.AvatarOvalHelper avatarOvalHelper;
    private shared.IdentityDataSource identityDataSource;
    private shared.AnimationHelper animationHelper;
    private shared.FlowController flowController;
    private shared.LivenessController livenessController;
    private core.IdentityStore identityStore;
    private core.StatusNotifier statusNotifier;
    private core.TemporaryDeviceService temporaryDeviceService;
    private core.TransactionMonitor transactionMonitor;
    private core2.ImageZoomAnimator imageZoomAnimator;
    private core2.LivenessAnimator livenessAnimator;
    private core2.QrTokenProvider qrTokenProvider;
    private app.core2.PendingTransactions pendingTransactions;
    private app.core2.ScannerNavigator scannerNavigator;
    private com.ralvivia.frejaeid.services.general.LayoutHelper layoutHelper;
    private com.ralvivia.frejaeid.services.general.ScrollHelper scrollHelper;
    private com.ralvivia.frejaeid.services.general.TransactionViewHelper transactionViewHelper;
    private com.ralvivia.frejaeid.services.general.WindowBrightness windowBrightness;
    private common.DeviceService deviceService;
    private common.EventNotifier eventNotifier;
    private common.NextPressHandler nextPressHandler;
    private common.PollingService pollingService;
    private core.BiometricAuthenticator biometricAuthenticator;
    private com.ralvivia.frejaeid.services.general.ImageProcessor imageProcessor;
    private com.ralvivia.frejaeid.services.general.LocationProvider locationProvider;
    private com.ralvivia.frejaeid.services.general.MapMarkerMapper mapMarkerMapper;
    private app.core2.InstructionsPresenter instructionsPresenter;
    private app.core2.RecognizerBundleFactory recognizerBundleFactory;
    private app.core2.ScopeHolder scopeHolder;
    private common.TemplateRenderer templateRenderer;
    private common.UiDispatcher uiDispatcher;
    private core.ListenerRegistry listenerRegistry;
    private core.StatusService statusService;
    private app.core2.BiometricAuthManager biometricAuthManager;
    private app.core2.ByteStreams byteStreams;
    private app.core2.FingerprintAuthenticator fingerprintAuthenticator;
    private app.core2.BiometricAuthManager2 biometricAuthManager2;
    private app.core2.PrefsByteStore prefsByteStore;
    private core.QrScannerNavigator qrNavigator;
    private app.core2.SecurityHelper securityHelper;
    private com.ralvivia.frejaeid.services.general.SettingsHolder settingsHolder;
    private com.ralvivia.frejaeid.services.general.LayoutDecorator layoutDecorator;
    private common.ExploreConfig exploreConfig;
    private app.core2.ExploreLoader exploreViewModel;
    private app.core2.EventDispatcher eventDispatcher;
    private app.core2.SkipBasicRegistrationHandler skipBasicRegistrationHandler;
    private app.core2.TokenUpdateHandler tokenUpdateHandler;
    private app.core2.SecurityEventReporter securityEventReporter;
    private app.core2.AnalyticsSession analyticsSession;
    private AvatarDrawableFactory avatarProvider;
    private AppSettings appSettings;
    /**
     * One store per name, created on first request and kept for the life of the process.
     */
    private final Map<String, KeyValueStore> stores = new HashMap<>();

    public FeidApplication() {
        // Set here as well as in onCreate, so getInstance returns this application from
        // construction on.
        instance = this;
    }

    public static FeidApplication getInstance() {
        return instance;
    }

    /** The application component; the same object as {@link #getInstance()}. */
    public static FeidApplication getAppComponent() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The context holder is filled before this method builds any service.
        app.core2.ContextHolder.getInstance().setContext(this);
        // Starting the tracker builds its dependencies at launch instead of on first use. These
        // are the config manager, error reporter, build checks, analytics session, and the
        // dispatcher with the handlers it creates.
        getAppsFlyerTracker().start();
    }

    /**
     * Every getter locks the application object. The lock is reentrant, so a getter may call
     * others on the same thread while it builds dependencies.
     */
    public synchronized app.core2.AppsFlyerTracker getAppsFlyerTracker() {
        if (appsFlyerTracker == null) {
            appsFlyerTracker = new app.core2.AppsFlyerTracker(this, getConfigManager(), getErrorReporter(), getBuildChecks(), getAnalyticsSession(), getDispatcher());
            // Attribution data and its deep link go to the SyncManager, which hands them to the splash.
            appsFlyerTracker.setCallback((data, link) -> {
                // The sync manager is fetched only when data arrives, not when the callback is
                // set.
                getSyncManager().onDataReceived(data, link);
                return app.core2.VoidResult.INSTANCE;
            });
        }
        return appsFlyerTracker;
    }

    public synchronized app.core2.ConfigMigrator getConfigMigrator() {
        if (configMigrator == null) {
            configMigrator = new app.core2.ConfigMigrator(getConfigManager(), getPropertiesStore());
        }
        return configMigrator;
    }

    public Context getAppContext() {
        Context context = getApplicationContext();
        // Falls back to the application itself when no application context is returned.
        return context != null ? context : this;
    }

    /**
     * getContext and getCurrentContext both return getAppContext, never an activity.
     */
    public Context getContext() {
        return getAppContext();
    }

    public Context getCurrentContext() {
        return getAppContext();
    }

    /** The application's activity lifecycle host. */
    public Application getLifecycleProvider() {
        return this;
    }

    public synchronized com.ralvivia.frejaeid.services.general.Base64Codec getBase64Codec() {
        if (base64Codec == null) {
            base64Codec = new com.ralvivia.frejaeid.services.general.Base64Codec();
        }
        return base64Codec;
    }

    /**
     * Returns the same instance as getBase64Codec.
     */
    public synchronized com.ralvivia.frejaeid.services.general.Base64Codec getEncoder() {
        return getBase64Codec();
    }

    public synchronized com.ralvivia.frejaeid.services.general.ByteArrays getByteArrays() {
        if (byteArrays == null) {
            byteArrays = new com.ralvivia.frejaeid.services.general.ByteArrays();
        }
        return byteArrays;
    }

    public synchronized app.core2.PropertiesStore getPropertiesStore() {
        if (propertiesStore == null) {
            propertiesStore = new app.core2.PropertiesStore(this);
        }
        return propertiesStore;
    }

    public synchronized app.core2.ConfigManager getConfigManager() {
        if (configManager == null) {
            configManager = new app.core2.ConfigManager(this, getPropertiesStore(), getBase64Codec());
        }
        return configManager;
    }

    public synchronized com.ralvivia.frejaeid.services.general.JsonCodec getJsonCodec() {
        if (jsonCodec == null) {
            jsonCodec = new com.ralvivia.frejaeid.services.general.JsonCodec();
        }
        return jsonCodec;
    }

    /**
     * Returns the same instance as getJsonCodec.
     */
    public synchronized com.ralvivia.frejaeid.services.general.JsonCodec getSerializer() {
        return getJsonCodec();
    }

    public synchronized app.core2.CryptoHelper getCryptoHelper() {
        if (cryptoHelper == null) {
            cryptoHelper = new app.core2.CryptoHelper(getBase64Codec(), getByteArrays());
        }
        return cryptoHelper;
    }

    public synchronized app.core2.KeyHolder getKeyHolder() {
        if (keyHolder == null) {
            keyHolder = new app.core2.KeyHolder(getCryptoHelper());
        }
        return keyHolder;
    }

    public synchronized app.core2.SecureWebSocketClient getSecureWebSocketClient() {
        if (webSocketClient == null) {
            webSocketClient = new app.core2.SecureWebSocketClient();
        }
        return webSocketClient;
    }

    public synchronized com.ralvivia.frejaeid.services.general.IntentFactory getIntentFactory() {
        if (intentFactory == null) {
            intentFactory = new com.ralvivia.frejaeid.services.general.IntentFactory(this);
        }
        return intentFactory;
    }

    /**
     * Returns the IntentFactory, the same instance as getIntentFactory and
     * getScreenNavigationService.
     */
    public synchronized com.ralvivia.frejaeid.services.general.IntentFactory getSettings() {
        return getIntentFactory();
    }

    public synchronized com.ralvivia.frejaeid.services.general.IntentFactory getScreenNavigationService() {
        return getIntentFactory();
    }

    public synchronized app.core2.Dispatcher getDispatcher() {
        if (dispatcher == null) {
            // The field is assigned before the handler getters below run. Each of them calls
            // getDispatcher again, and with the field still null each would start another
            // dispatcher and recurse without end.
            dispatcher = new app.core2.Dispatcher(getConfigManager(), getCryptoHelper(), getKeyHolder(), getSecureWebSocketClient(), getIntentFactory(), getBase64Codec(), getJsonCodec());
            // The handlers of server-initiated events listen from the moment the connection exists.
            getTokenUpdateHandler();
            getSecurityEventReporter();
            // The analytics session also builds the error reporter, which takes this dispatcher.
            getAnalyticsSession();
        }
        return dispatcher;
    }

    /**
     * Returns the same dispatcher as getDispatcher.
     */
    public synchronized app.core2.Dispatcher getConnectionManager() {
        return getDispatcher();
    }

    public synchronized app.core2.RequestFactory getRequestFactory() {
        if (requestFactory == null) {
            requestFactory = new app.core2.RequestFactory(getCryptoHelper(), getBase64Codec(), getByteArrays());
        }
        return requestFactory;
    }

    public synchronized app.core2.CipherService getCipherService() {
        if (cipherService == null) {
            cipherService = new app.core2.CipherService();
        }
        return cipherService;
    }

    public synchronized app.core2.SecureRequestClient getSecureRequestClient() {
        if (secureRequestClient == null) {
            // Creating the client also creates the dispatcher, so the dispatcher's handlers exist
            // before the client is registered.
            secureRequestClient = new app.core2.SecureRequestClient(getConfigManager(), getDispatcher(), getCipherService(), getRequestFactory(), getJsonCodec(), getByteArrays(), getBase64Codec());
            // Replies to its requests come back from the server under the same events.
            listen(secureRequestClient, app.core2.ApiEvent.APPLY_FOR_EXTENDED, app.core2.ApiEvent.GET_AFFILIATES_GEOLOCATION, app.core2.ApiEvent.VERIFY_PIN);
        }
        return secureRequestClient;
    }

    public synchronized app.core2.AddressRepository getAddressRepository() {
        if (addressRepository == null) {
            addressRepository = new app.core2.AddressRepository();
        }
        return addressRepository;
    }

    public synchronized com.ralvivia.frejaeid.services.general.MainThreadPoster getMainThreadPoster() {
        if (mainThreadPoster == null) {
            mainThreadPoster = new com.ralvivia.frejaeid.services.general.MainThreadPoster();
        }
        return mainThreadPoster;
    }

    public synchronized app.core2.TlsRequestFactory getTlsRequestFactory() {
        if (tlsRequestFactory == null) {
            tlsRequestFactory = new app.core2.TlsRequestFactory(this, getAddressRepository(), getJsonCodec(), getConfigManager(), getCipherService(), getMainThreadPoster());
        }
        return tlsRequestFactory;
    }

    public synchronized app.core2.TransactionCrypto getTransactionCrypto() {
        if (transactionCrypto == null) {
            transactionCrypto = new app.core2.TransactionCrypto(getCryptoHelper(), getBase64Codec());
        }
        return transactionCrypto;
    }

    public synchronized app.core2.TransactionSigner getTransactionSigner() {
        if (transactionSigner == null) {
            transactionSigner = new app.core2.TransactionSigner(getConfigManager(), getDispatcher(), getTransactionCrypto(), getRequestFactory(), getBase64Codec(), getJsonCodec(), getByteArrays());
            // Replies to its requests come back from the server under the same events.
            listen(transactionSigner, app.core2.ApiEvent.APPROVE_LOGIN_TRANSACTION, app.core2.ApiEvent.APPROVE_SIGN_TRANSACTION, app.core2.ApiEvent.BIND_USER_TO_TRANSACTION, app.core2.ApiEvent.CANCEL_TRANSACTION, app.core2.ApiEvent.GET_DATA_TO_SIGN_FOR_ADD_NEW_DEVICE, app.core2.ApiEvent.GET_DATA_TO_SIGN_FOR_REFERENCE, app.core2.ApiEvent.GET_DATA_TO_SIGN_FOR_TEMPORARY_DEVICE, app.core2.ApiEvent.GET_SIGNING_KEY, app.core2.ApiEvent.GET_TRANSACTIONS, app.core2.ApiEvent.VERIFY_PIN_TO_OPEN_TRANSACTION);
        }
        return transactionSigner;
    }

    public synchronized app.core2.OrganisationIdController getOrganisationIdController() {
        if (organisationIdController == null) {
            // The transaction signer is a constructor argument, so building this controller first
            // builds the signer and registers it for its events.
            organisationIdController = new app.core2.OrganisationIdController(getConfigManager(), getDispatcher(), getRequestFactory(), getTransactionSigner());
            // Replies to its requests come back from the server under the same events.
            listen(organisationIdController, app.core2.ApiEvent.APPROVE_ORGANISATION_ID_TRANSACTION, app.core2.ApiEvent.GET_ORGANISATIONS, app.core2.ApiEvent.GET_ORGANISATION_ID_IDENTIFIER);
        }
        return organisationIdController;
    }

    /**
     * Returns the OrganisationIdController, the same instance as getOrganisationIdController.
     */
    public synchronized app.core2.OrganisationIdController getDeviceRepository() {
        return getOrganisationIdController();
    }

    public synchronized app.core2.SharedControlManager getSharedControlManager() {
        if (sharedControlManager == null) {
            sharedControlManager = new app.core2.SharedControlManager(getConfigManager(), getDispatcher(), getRequestFactory());
            // Replies to its requests come back from the server under the same events.
            listen(sharedControlManager, app.core2.ApiEvent.APPROVE_SHARED_CONTROL, app.core2.ApiEvent.EXTEND_SHARED_CONTROL_CODE_TTL, app.core2.ApiEvent.INIT_SHARED_CONTROL, app.core2.ApiEvent.SHARED_CONTROL_ACTIVATED, app.core2.ApiEvent.SHARED_CONTROL_GET_HELPER_DATA, app.core2.ApiEvent.SHARED_CONTROL_TRANSACTION_COMPLETED);
        }
        return sharedControlManager;
    }

    /**
     * Returns the same instance as getSharedControlManager.
     */
    public synchronized app.core2.SharedControlManager getSharedControlService() {
        return getSharedControlManager();
    }

    public synchronized app.core2.MyIdSession getMyIdSession() {
        if (myIdSession == null) {
            myIdSession = new app.core2.MyIdSession(getConfigManager(), getDispatcher(), getRequestFactory());
            // Replies to its requests come back from the server under the same events.
            listen(myIdSession, app.core2.ApiEvent.EXTEND_MY_ID_CODE_TTL, app.core2.ApiEvent.GENERATE_MY_ID_CODE, app.core2.ApiEvent.MY_ID_OPENED);
        }
        return myIdSession;
    }

    public synchronized com.ralvivia.frejaeid.services.general.AvatarStorage getAvatarStorage() {
        if (avatarStorage == null) {
            avatarStorage = new com.ralvivia.frejaeid.services.general.AvatarStorage();
        }
        return avatarStorage;
    }

    public synchronized app.core2.EidServiceClient getEidServiceClient() {
        if (eidServiceClient == null) {
            eidServiceClient = new app.core2.EidServiceClient(getConfigManager(), getDispatcher(), getAvatarStorage(), getBase64Codec());
            // Replies to its requests come back from the server under the same events.
            listen(eidServiceClient, app.core2.ApiEvent.DELETE_ACCOUNT, app.core2.ApiEvent.GET_AVATAR, app.core2.ApiEvent.GET_PERSON_DATA, app.core2.ApiEvent.GET_USER_INFO);
        }
        return eidServiceClient;
    }

    /**
     * Returns the same instance as getEidServiceClient.
     */
    public synchronized app.core2.EidServiceClient getSessionManager() {
        return getEidServiceClient();
    }

    public synchronized app.core2.TouchIdManager getTouchIdManager() {
        if (touchIdManager == null) {
            touchIdManager = new app.core2.TouchIdManager();
        }
        return touchIdManager;
    }

    public synchronized app.core2.TransactionService getTransactionService() {
        if (transactionService == null) {
            // Creating the transaction service registers the organisation ID controller and,
            // through it, the transaction signer with the dispatcher.
            transactionService = new app.core2.TransactionService(getOrganisationIdController());
        }
        return transactionService;
    }

    public synchronized com.ralvivia.frejaeid.managers.TransactionManagerFactory getTransactionManagerFactory() {
        if (transactionManagerFactory == null) {
            // Also builds the transaction service chain, so both controllers are registered for
            // their events.
            transactionManagerFactory = new com.ralvivia.frejaeid.managers.TransactionManagerFactory(getTouchIdManager(), getConfigManager(), getIntentFactory(), getBase64Codec(), getByteArrays(), getAvatarStorage(), getTransactionService(), getOrganisationIdController());
        }
        return transactionManagerFactory;
    }

    public synchronized com.ralvivia.frejaeid.services.general.CountryProvider getCountryProvider() {
        if (countryProvider == null) {
            countryProvider = new com.ralvivia.frejaeid.services.general.CountryProvider();
        }
        return countryProvider;
    }

    public synchronized com.ralvivia.frejaeid.services.general.TransactionListManager getTransactionListManager() {
        if (transactionListManager == null) {
            // Needs the transaction signer and the manager factory, so the signer and the
            // organisation ID controller are registered by the time this exists.
            transactionListManager = new com.ralvivia.frejaeid.services.general.TransactionListManager(getConfigManager(), getTransactionSigner(), getCountryProvider(), getTransactionManagerFactory());
        }
        return transactionListManager;
    }

    public synchronized com.ralvivia.frejaeid.services.general.DateParser getDateParser() {
        if (dateParser == null) {
            dateParser = new com.ralvivia.frejaeid.services.general.DateParser();
        }
        return dateParser;
    }

    public synchronized com.ralvivia.frejaeid.services.general.AgeCalculator getAgeCalculator() {
        if (ageCalculator == null) {
            ageCalculator = new com.ralvivia.frejaeid.services.general.AgeCalculator(getDateParser());
        }
        return ageCalculator;
    }

    public synchronized com.ralvivia.frejaeid.services.general.DeviceInfo getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = new com.ralvivia.frejaeid.services.general.DeviceInfo(this);
        }
        return deviceInfo;
    }

    public synchronized com.ralvivia.frejaeid.services.general.BuildChecks getBuildChecks() {
        if (buildChecks == null) {
            buildChecks = new com.ralvivia.frejaeid.services.general.BuildChecks();
        }
        return buildChecks;
    }

    public synchronized com.ralvivia.frejaeid.services.general.ErrorReporter getErrorReporter() {
        if (errorReporter == null) {
            // Reaching the dispatcher from here builds it on first use, together with the handlers
            // it creates.
            errorReporter = new com.ralvivia.frejaeid.services.general.ErrorReporter(getConfigManager(), getDeviceInfo(), getBuildChecks(), getDateParser(), getDispatcher());
        }
        return errorReporter;
    }

    /**
     * Returns the same instance as getErrorReporter.
     */
    public synchronized com.ralvivia.frejaeid.services.general.ErrorReporter getErrorLogger() {
        return getErrorReporter();
    }

    public synchronized com.ralvivia.frejaeid.general.RequestSender getRequestContext() {
        if (requestSender == null) {
            // The RequestSender lives under getRequestContext. getLogger returns the same object.
            requestSender = new com.ralvivia.frejaeid.general.RequestSender(getConfigManager(), getErrorReporter());
        }
        return requestSender;
    }

    public synchronized com.ralvivia.frejaeid.general.RequestSender getLogger() {
        return getRequestContext();
    }

    public synchronized com.ralvivia.frejaeid.services.general.DocumentChooserHelper getDocumentChooserHelper() {
        if (documentChooserHelper == null) {
            documentChooserHelper = new com.ralvivia.frejaeid.services.general.DocumentChooserHelper(getConfigManager());
        }
        return documentChooserHelper;
    }

    public synchronized com.ralvivia.frejaeid.services.general.DocumentTitleProvider getDocumentTitleProvider() {
        if (documentTitleProvider == null) {
            documentTitleProvider = new com.ralvivia.frejaeid.services.general.DocumentTitleProvider(getConfigManager());
        }
        return documentTitleProvider;
    }

    public synchronized com.ralvivia.frejaeid.services.general.FocusHighlighter getFocusHighlighter() {
        if (focusHighlighter == null) {
            // This highlighter gets its own CoachmarkCollector; no getter returns or shares it.
            focusHighlighter = new com.ralvivia.frejaeid.services.general.FocusHighlighter(getConfigManager(), getBuildChecks(), new app.core2.HeaderLabel.CoachmarkCollector());
        }
        return focusHighlighter;
    }

    public synchronized com.ralvivia.frejaeid.services.general.ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new com.ralvivia.frejaeid.services.general.ImageLoader(this, getAddressRepository());
        }
        return imageLoader;
    }

    public synchronized com.ralvivia.frejaeid.services.general.IntentHelper getIntentHelper() {
        if (intentHelper == null) {
            intentHelper = new com.ralvivia.frejaeid.services.general.IntentHelper(this);
        }
        return intentHelper;
    }

    public synchronized com.ralvivia.frejaeid.services.general.ShareIntentLauncher getShareIntentLauncher() {
        if (shareIntentLauncher == null) {
            shareIntentLauncher = new com.ralvivia.frejaeid.services.general.ShareIntentLauncher(getIntentHelper());
        }
        return shareIntentLauncher;
    }

    public synchronized com.ralvivia.frejaeid.services.general.NotificationScheduler getNotificationScheduler() {
        if (notificationScheduler == null) {
            notificationScheduler = new com.ralvivia.frejaeid.services.general.NotificationScheduler(this);
        }
        return notificationScheduler;
    }

    public synchronized com.ralvivia.frejaeid.services.general.NotificationHelper getNotificationHelper() {
        if (notificationHelper == null) {
            notificationHelper = new com.ralvivia.frejaeid.services.general.NotificationHelper(this, getNotificationScheduler(), getConfigManager());
        }
        return notificationHelper;
    }

    public synchronized com.ralvivia.frejaeid.services.general.PermissionRequester getPermissionRequester() {
        if (permissionRequester == null) {
            permissionRequester = new com.ralvivia.frejaeid.services.general.PermissionRequester();
        }
        return permissionRequester;
    }

    public synchronized com.ralvivia.frejaeid.services.general.PreferenceStore getPreferenceStore() {
        if (preferenceStore == null) {
            preferenceStore = new com.ralvivia.frejaeid.services.general.PreferenceStore(this);
        }
        return preferenceStore;
    }

    public synchronized com.ralvivia.frejaeid.services.general.QrCodeGenerator getQrCodeGenerator() {
        if (qrCodeGenerator == null) {
            qrCodeGenerator = new com.ralvivia.frejaeid.services.general.QrCodeGenerator();
        }
        return qrCodeGenerator;
    }

    public synchronized com.ralvivia.frejaeid.services.general.QrCodeParser getQrCodeParser() {
        if (qrCodeParser == null) {
            qrCodeParser = new com.ralvivia.frejaeid.services.general.QrCodeParser(getJsonCodec());
        }
        return qrCodeParser;
    }

    public synchronized com.ralvivia.frejaeid.services.general.ScanFeedback getScanFeedback() {
        if (scanFeedback == null) {
            scanFeedback = new com.ralvivia.frejaeid.services.general.ScanFeedback(this);
        }
        return scanFeedback;
    }

    public synchronized com.ralvivia.frejaeid.services.general.ScanPermissionChecker getScanPermissionChecker() {
        if (scanPermissionChecker == null) {
            scanPermissionChecker = new com.ralvivia.frejaeid.services.general.ScanPermissionChecker(getConfigManager(), getCountryProvider());
        }
        return scanPermissionChecker;
    }

    public synchronized com.ralvivia.frejaeid.services.general.TimerHelper getTimerHelper() {
        if (timerHelper == null) {
            timerHelper = new com.ralvivia.frejaeid.services.general.TimerHelper();
        }
        return timerHelper;
    }

    public synchronized com.ralvivia.frejaeid.services.general.DatePatternFormatter getDatePatternFormatter() {
        if (datePatternFormatter == null) {
            datePatternFormatter = new com.ralvivia.frejaeid.services.general.DatePatternFormatter();
        }
        return datePatternFormatter;
    }

    public synchronized com.ralvivia.frejaeid.services.general.ExifReader getExifReader() {
        if (exifReader == null) {
            exifReader = new com.ralvivia.frejaeid.services.general.ExifReader();
        }
        return exifReader;
    }

    public synchronized com.ralvivia.frejaeid.services.general.CameraSoundPlayer getCameraSoundPlayer() {
        if (cameraSoundPlayer == null) {
            cameraSoundPlayer = new com.ralvivia.frejaeid.services.general.CameraSoundPlayer(this);
        }
        return cameraSoundPlayer;
    }

    public synchronized com.ralvivia.frejaeid.services.general.NfcPassportReader getNfcPassportReader() {
        if (nfcPassportReader == null) {
            // The reader gets its own StreamUtils; no getter shares it.
            nfcPassportReader = new com.ralvivia.frejaeid.services.general.NfcPassportReader(this, getErrorReporter(), getMainThreadPoster(), getBase64Codec(), new com.ralvivia.frejaeid.services.general.StreamUtils());
        }
        return nfcPassportReader;
    }

    public synchronized com.ralvivia.frejaeid.services.general.EmptyHolder getEmptyHolder() {
        if (emptyHolder == null) {
            emptyHolder = new com.ralvivia.frejaeid.services.general.EmptyHolder();
        }
        return emptyHolder;
    }

    /**
     * Returns the EmptyHolder, the same instance as getEmptyHolder.
     */
    public synchronized com.ralvivia.frejaeid.services.general.EmptyHolder getChecksumValidator() {
        return getEmptyHolder();
    }

    public synchronized com.ralvivia.frejaeid.services.general.StartScreenResolver getStartScreenResolver() {
        if (startScreenResolver == null) {
            startScreenResolver = new com.ralvivia.frejaeid.services.general.StartScreenResolver();
        }
        return startScreenResolver;
    }

    public synchronized core.AccountService getAccountService() {
        if (accountService == null) {
            accountService = new core.AccountService();
        }
        return accountService;
    }

    public synchronized app.core2.AccountRegistrationService getRegistrationService() {
        if (registrationService == null) {
            registrationService = new app.core2.AccountRegistrationService(getConfigManager(), getDispatcher(), getVerificationService(), getCountryProvider());
        }
        return registrationService;
    }

    public synchronized com.ralvivia.frejaeid.services.general.VerificationService getVerificationService() {
        if (verificationService == null) {
            // Creating the verification service also builds the dispatcher chain if nothing has
            // yet.
            verificationService = new com.ralvivia.frejaeid.services.general.VerificationService(getConfigManager(), getRequestFactory(), getDeviceInfo(), getCryptoHelper(), getDispatcher(), getCountryProvider(), getFirebaseAnalytics(), getBase64Codec(), getByteArrays());
        }
        return verificationService;
    }

    public synchronized app.core2.Analytics getFirebaseAnalytics() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = new app.core2.Analytics();
        }
        return firebaseAnalytics;
    }

    public synchronized app.core2.EventTracker getEventTracker() {
        if (eventTracker == null) {
            eventTracker = new app.core2.EventTracker();
        }
        return eventTracker;
    }

    /**
     * getAnalytics, getAnalyticsTracker and getAnalyticsManager all return the one EventTracker.
     */
    public synchronized app.core2.EventTracker getAnalytics() {
        return getEventTracker();
    }

    public synchronized app.core2.EventTracker getAnalyticsTracker() {
        return getEventTracker();
    }

    public synchronized app.core2.EventTracker getAnalyticsManager() {
        return getEventTracker();
    }

    public synchronized core2.AnalyticsLogger getAnalyticsLogger() {
        if (analyticsLogger == null) {
            analyticsLogger = new core2.AnalyticsLogger();
        }
        return analyticsLogger;
    }

    public synchronized core2.EventStream getEventStream() {
        if (eventStream == null) {
            eventStream = new core2.EventStream();
        }
        return eventStream;
    }

    /**
     * Returns the same instance as getEventStream.
     */
    public synchronized core2.EventStream getConnectionMonitor() {
        return getEventStream();
    }

    public synchronized core2.TransactionState getTransactionState() {
        if (transactionState == null) {
            transactionState = new core2.TransactionState();
        }
        return transactionState;
    }

    public synchronized core2.StatusPoller getStatusPoller() {
        if (statusPoller == null) {
            statusPoller = new core2.StatusPoller();
        }
        return statusPoller;
    }

    public synchronized core2.SyncManager getSyncManager() {
        if (syncManager == null) {
            syncManager = new core2.SyncManager();
        }
        return syncManager;
    }

    public synchronized core2.PendingTransactionQueue getPendingTransactionQueue() {
        if (pendingTransactionQueue == null) {
            pendingTransactionQueue = new core2.PendingTransactionQueue();
        }
        return pendingTransactionQueue;
    }

    public synchronized com.ralvivia.frejaeid.services.general.LoadingAnimations getLoadingAnimations() {
        if (loadingAnimations == null) {
            loadingAnimations = new com.ralvivia.frejaeid.services.general.LoadingAnimations();
        }
        return loadingAnimations;
    }

    public synchronized core.SettingsStore getSettingsStore() {
        if (settingsStore == null) {
            settingsStore = new core.SettingsStore();
        }
        return settingsStore;
    }

    public synchronized app.core2.EventBus getEventBus() {
        if (eventBus == null) {
            eventBus = new app.core2.EventBus();
        }
        return eventBus;
    }

    public synchronized com.ralvivia.frejaeid.services.general.LoaderStateService getLoaderStateService() {
        if (loaderStateService == null) {
            loaderStateService = new com.ralvivia.frejaeid.services.general.LoaderStateService();
        }
        return loaderStateService;
    }

    public synchronized com.ralvivia.frejaeid.services.general.ViewBoundsHelper getViewBoundsHelper() {
        if (viewBoundsHelper == null) {
            viewBoundsHelper = new com.ralvivia.frejaeid.services.general.ViewBoundsHelper();
        }
        return viewBoundsHelper;
    }

    public synchronized shared.AvatarOvalHelper getAvatarOvalHelper() {
        if (avatarOvalHelper == null) {
            avatarOvalHelper = new shared.AvatarOvalHelper();
        }
        return avatarOvalHelper;
    }

    public synchronized shared.IdentityDataSource getIdentityDataSource() {
        if (identityDataSource == null) {
            identityDataSource = new shared.IdentityDataSource();
        }
        return identityDataSource;
    }

    public synchronized shared.AnimationHelper getAnimationHelper() {
        if (animationHelper == null) {
            animationHelper = new shared.AnimationHelper();
        }
        return animationHelper;
    }

    public synchronized shared.FlowController getFlowController() {
        if (flowController == null) {
            flowController = new shared.FlowController();
        }
        return flowController;
    }

    public synchronized shared.LivenessController getLivenessController() {
        if (livenessController == null) {
            livenessController = new shared.LivenessController();
        }
        return livenessController;
    }

    public synchronized core.IdentityStore getIdentityStore() {
        if (identityStore == null) {
            identityStore = new core.IdentityStore();
        }
        return identityStore;
    }

    public synchronized core.StatusNotifier getStatusNotifier() {
        if (statusNotifier == null) {
            statusNotifier = new core.StatusNotifier();
        }
        return statusNotifier;
    }

    public synchronized core.TemporaryDeviceService getTemporaryDeviceService() {
        if (temporaryDeviceService == null) {
            temporaryDeviceService = new core.TemporaryDeviceService();
        }
        return temporaryDeviceService;
    }

    public synchronized core.TransactionMonitor getTransactionMonitor() {
        if (transactionMonitor == null) {
            transactionMonitor = new core.TransactionMonitor();
        }
        return transactionMonitor;
    }

    public synchronized core2.ImageZoomAnimator getImageZoomAnimator() {
        if (imageZoomAnimator == null) {
            imageZoomAnimator = new core2.ImageZoomAnimator();
        }
        return imageZoomAnimator;
    }

    public synchronized core2.LivenessAnimator getLivenessAnimator() {
        if (livenessAnimator == null) {
            livenessAnimator = new core2.LivenessAnimator();
        }
        return livenessAnimator;
    }

    public synchronized core2.QrTokenProvider getQrTokenProvider() {
        if (qrTokenProvider == null) {
            qrTokenProvider = new core2.QrTokenProvider();
        }
        return qrTokenProvider;
    }

    public synchronized app.core2.PendingTransactions getPendingTransactions() {
        if (pendingTransactions == null) {
            pendingTransactions = new app.core2.PendingTransactions();
        }
        return pendingTransactions;
    }

    public synchronized app.core2.ScannerNavigator getScannerNavigator() {
        if (scannerNavigator == null) {
            scannerNavigator = new app.core2.ScannerNavigator();
        }
        return scannerNavigator;
    }

    public synchronized com.ralvivia.frejaeid.services.general.LayoutHelper getLayoutHelper() {
        if (layoutHelper == null) {
            layoutHelper = new com.ralvivia.frejaeid.services.general.LayoutHelper();
        }
        return layoutHelper;
    }

    public synchronized com.ralvivia.frejaeid.services.general.ScrollHelper getScrollHelper() {
        if (scrollHelper == null) {
            scrollHelper = new com.ralvivia.frejaeid.services.general.ScrollHelper();
        }
        return scrollHelper;
    }

    public synchronized com.ralvivia.frejaeid.services.general.TransactionViewHelper getTransactionViewHelper() {
        if (transactionViewHelper == null) {
            transactionViewHelper = new com.ralvivia.frejaeid.services.general.TransactionViewHelper();
        }
        return transactionViewHelper;
    }

    public synchronized com.ralvivia.frejaeid.services.general.WindowBrightness getWindowBrightness() {
        if (windowBrightness == null) {
            windowBrightness = new com.ralvivia.frejaeid.services.general.WindowBrightness();
        }
        return windowBrightness;
    }

    public synchronized common.DeviceService getDeviceService() {
        if (deviceService == null) {
            deviceService = new common.DeviceService();
        }
        return deviceService;
    }

    public synchronized common.EventNotifier getEventNotifier() {
        if (eventNotifier == null) {
            eventNotifier = new common.EventNotifier();
        }
        return eventNotifier;
    }

    public synchronized common.NextPressHandler getNextPressHandler() {
        if (nextPressHandler == null) {
            nextPressHandler = new common.NextPressHandler();
        }
        return nextPressHandler;
    }

    public synchronized common.PollingService getPollingService() {
        if (pollingService == null) {
            pollingService = new common.PollingService();
        }
        return pollingService;
    }

    public synchronized core.BiometricAuthenticator getBiometricAuthenticator() {
        if (biometricAuthenticator == null) {
            biometricAuthenticator = new core.BiometricAuthenticator();
        }
        return biometricAuthenticator;
    }

    public synchronized com.ralvivia.frejaeid.services.general.ImageProcessor getImageProcessor() {
        if (imageProcessor == null) {
            imageProcessor = new com.ralvivia.frejaeid.services.general.ImageProcessor();
        }
        return imageProcessor;
    }

    /**
     * Returns the same instance as getImageProcessor.
     */
    public synchronized com.ralvivia.frejaeid.services.general.ImageProcessor getAvatarProcessor() {
        return getImageProcessor();
    }

    public synchronized com.ralvivia.frejaeid.services.general.LocationProvider getLocationProvider() {
        if (locationProvider == null) {
            locationProvider = new com.ralvivia.frejaeid.services.general.LocationProvider();
        }
        return locationProvider;
    }

    public synchronized com.ralvivia.frejaeid.services.general.MapMarkerMapper getMapMarkerMapper() {
        if (mapMarkerMapper == null) {
            mapMarkerMapper = new com.ralvivia.frejaeid.services.general.MapMarkerMapper();
        }
        return mapMarkerMapper;
    }

    /**
     * Not synchronized itself; it locks through getPermissionRequester.
     */
    public com.ralvivia.frejaeid.services.general.PermissionRequester getPermissionChecker() {
        return getPermissionRequester();
    }

    public synchronized app.core2.InstructionsPresenter getInstructionsPresenter() {
        if (instructionsPresenter == null) {
            instructionsPresenter = new app.core2.InstructionsPresenter();
        }
        return instructionsPresenter;
    }

    public synchronized app.core2.RecognizerBundleFactory getRecognizerBundleFactory() {
        if (recognizerBundleFactory == null) {
            recognizerBundleFactory = new app.core2.RecognizerBundleFactory();
        }
        return recognizerBundleFactory;
    }

    public synchronized app.core2.ScopeHolder getScopeHolder() {
        if (scopeHolder == null) {
            scopeHolder = new app.core2.ScopeHolder();
        }
        return scopeHolder;
    }

    public synchronized common.TemplateRenderer getTemplateRenderer() {
        if (templateRenderer == null) {
            templateRenderer = new common.TemplateRenderer();
        }
        return templateRenderer;
    }

    public synchronized common.UiDispatcher getUiDispatcher() {
        if (uiDispatcher == null) {
            uiDispatcher = new common.UiDispatcher();
        }
        return uiDispatcher;
    }

    public synchronized core.ListenerRegistry getListenerRegistry() {
        if (listenerRegistry == null) {
            listenerRegistry = new core.ListenerRegistry();
        }
        return listenerRegistry;
    }

    public synchronized core.StatusService getStatusService() {
        if (statusService == null) {
            statusService = new core.StatusService();
        }
        return statusService;
    }

    public synchronized app.core2.BiometricAuthManager getBiometricHelper() {
        if (biometricAuthManager == null) {
            // Build order: the byte streams need the fingerprint authenticator, and the second
            // auth manager needs the byte store.
            biometricAuthManager = new app.core2.BiometricAuthManager(getConfigManager(), getByteStreams(), getBiometricAuthManager2());
        }
        return biometricAuthManager;
    }

    /**
     * Returns the same instance as getBiometricHelper.
     */
    public synchronized app.core2.BiometricAuthManager getBiometricAuthManager() {
        return getBiometricHelper();
    }

    public synchronized app.core2.ByteStreams getByteStreams() {
        if (byteStreams == null) {
            byteStreams = new app.core2.ByteStreams(getFingerprintAuthenticator());
        }
        return byteStreams;
    }

    public synchronized app.core2.FingerprintAuthenticator getFingerprintAuthenticator() {
        if (fingerprintAuthenticator == null) {
            fingerprintAuthenticator = new app.core2.FingerprintAuthenticator(this, getCryptoHelper());
        }
        return fingerprintAuthenticator;
    }

    public synchronized app.core2.BiometricAuthManager2 getBiometricAuthManager2() {
        if (biometricAuthManager2 == null) {
            biometricAuthManager2 = new app.core2.BiometricAuthManager2(this, getPrefsByteStore());
        }
        return biometricAuthManager2;
    }

    public synchronized app.core2.PrefsByteStore getPrefsByteStore() {
        if (prefsByteStore == null) {
            prefsByteStore = new app.core2.PrefsByteStore();
        }
        return prefsByteStore;
    }

    public synchronized core.QrScannerNavigator getQrNavigator() {
        if (qrNavigator == null) {
            qrNavigator = new core.QrScannerNavigator();
        }
        return qrNavigator;
    }

    public synchronized app.core2.SecurityHelper getSecurityHelper() {
        if (securityHelper == null) {
            securityHelper = new app.core2.SecurityHelper(getConfigManager());
        }
        return securityHelper;
    }

    public synchronized com.ralvivia.frejaeid.services.general.SettingsHolder getSettingsHolder() {
        if (settingsHolder == null) {
            settingsHolder = new com.ralvivia.frejaeid.services.general.SettingsHolder(getConfigManager());
        }
        return settingsHolder;
    }

    public synchronized com.ralvivia.frejaeid.services.general.LayoutDecorator getLayoutDecorator() {
        if (layoutDecorator == null) {
            layoutDecorator = new com.ralvivia.frejaeid.services.general.LayoutDecorator();
        }
        return layoutDecorator;
    }

    public synchronized common.ExploreConfig getExploreConfig() {
        if (exploreConfig == null) {
            exploreConfig = new common.ExploreConfig(getQrNavigator());
        }
        return exploreConfig;
    }

    public synchronized app.core2.ExploreLoader getExploreViewModel() {
        if (exploreViewModel == null) {
            exploreViewModel = new app.core2.ExploreLoader(getTlsRequestFactory(), getAddressRepository(), getJsonCodec(), getCountryProvider());
        }
        return exploreViewModel;
    }

    public synchronized app.core2.EventDispatcher getEventDispatcher() {
        if (eventDispatcher == null) {
            eventDispatcher = new app.core2.EventDispatcher();
        }
        return eventDispatcher;
    }

    public synchronized app.core2.SkipBasicRegistrationHandler getSkipBasicRegistrationHandler() {
        if (skipBasicRegistrationHandler == null) {
            // This handler gets its own CoroutineConfig; no getter shares it.
            skipBasicRegistrationHandler = new app.core2.SkipBasicRegistrationHandler(getConfigManager(), getRegistrationService(), getEventDispatcher(), getMainThreadPoster(), new app.core2.CoroutineConfig());
        }
        return skipBasicRegistrationHandler;
    }

    public synchronized app.core2.TokenUpdateHandler getTokenUpdateHandler() {
        if (tokenUpdateHandler == null) {
            tokenUpdateHandler = new app.core2.TokenUpdateHandler(getConfigManager(), getDispatcher(), getDeviceInfo(), getCountryProvider(), getFirebaseAnalytics());
        }
        return tokenUpdateHandler;
    }

    public synchronized app.core2.SecurityEventReporter getSecurityEventReporter() {
        if (securityEventReporter == null) {
            securityEventReporter = new app.core2.SecurityEventReporter(getDispatcher());
        }
        return securityEventReporter;
    }

    public synchronized app.core2.AnalyticsSession getAnalyticsSession() {
        if (analyticsSession == null) {
            analyticsSession = new app.core2.AnalyticsSession(getJsonCodec(), getDispatcher(), getErrorReporter());
        }
        return analyticsSession;
    }

    public synchronized AvatarDrawableFactory getAvatarProvider() {
        if (avatarProvider == null) {
            // The factory takes the application's resources once, when it is first built.
            avatarProvider = new AvatarDrawableFactory(getResources());
        }
        return avatarProvider;
    }

    public synchronized AppSettings getAppSettings() {
        if (appSettings == null) {
            // AppSettings reads the accessibility state on every call, so one cached instance
            // follows later changes.
            appSettings = new AppSettings(this);
        }
        return appSettings;
    }

    /** Registers the service with the connection for the server events it handles. */
    private void listen(app.core2.ResultListener2 handler, app.core2.ApiEvent... events) {
        for (app.core2.ApiEvent event : events) {
            getDispatcher().registerHandler(event, handler);
        }
    }

    private synchronized KeyValueStore store(String name) {
        // The same name always gives the same object. The lock keeps two threads from creating two
        // stores for one name.
        KeyValueStore store = stores.get(name);
        if (store == null) {
            store = new KeyValueStore(this, name);
            stores.put(name, store);
        }
        return store;
    }

    public KeyValueStore getUserStore() {
        return store("user_store");
    }

    public KeyValueStore getSessionStore() {
        return store("session_store");
    }

    public KeyValueStore getTransactionStore() {
        return store("transaction_store");
    }

    public KeyValueStore getAccountStore() {
        return store("account_store");
    }

    public KeyValueStore getNotificationStore() {
        return store("notification_store");
    }

    public KeyValueStore getCertificateStore() {
        return store("certificate_store");
    }

    public KeyValueStore getDeviceStore() {
        return store("device_store");
    }

    public KeyValueStore getSecurityStore() {
        return store("security_store");
    }

    public KeyValueStore getHistoryStore() {
        return store("history_store");
    }

    public KeyValueStore getCacheStore() {
        return store("cache_store");
    }

    // Session values of this launch, kept in memory only.

    public synchronized void putSessionValue(String key, String value) {
        // Locked because the map is a plain HashMap. A null value is stored as given, and getValue
        // cannot tell it apart from a missing key.
        sessionValues.put(key, value);
    }

    public void setValue(String key, String value) {
        // setValue and putSessionValue write the same in-memory map.
        putSessionValue(key, value);
    }

    public synchronized String getValue(String key) {
        return sessionValues.get(key);
    }

    /**
     * Reads the same map as getValue, so launch parameters and session values share one key space.
     */
    public String getLaunchParameter(String key) {
        return getValue(key);
    }

    // Values that outlive the process, kept in the app's shared preferences.

    private KeyValueStore preferences() {
        // All preference methods below read and write this one store.
        return store(PREFERENCES_NAME);
    }

    public void savePreference(String key, String value) {
        preferences().put(key, value);
    }

    public String getPreference(String key) {
        return preferences().get(key);
    }

    /**
     * Same as savePreference, as is putStoredString.
     */
    public void putString(String key, String value) {
        savePreference(key, value);
    }

    public void remove(String key) {
        preferences().remove(key);
    }

    public void putStoredString(String key, String value) {
        savePreference(key, value);
    }

    /** A value kept in the preferences, or null. */
    public String getString(String key) {
        return getPreference(key);
    }

    /**
     * Same as getString and getPreference.
     */
    public String getStoredString(String key) {
        return getPreference(key);
    }

    public boolean hasStoredValue(String key) {
        return preferences().contains(key);
    }

    public void removeStoredValue(String key) {
        // Same as remove.
        remove(key);
    }
}

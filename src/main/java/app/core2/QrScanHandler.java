/*
 * Routes the text of a scanned QR code to one of several flows on behalf of the activity it was
 * built for. Codes the parser recognises as supported actions are parsed into QrData and sent to
 * the add-device or shared-control handler. Trusted URLs are opened in a new Intent, after their
 * source query parameter is rewritten when they have a given prefix. Bind-user-to-transaction deep
 * links store the transaction reference and restart at a home screen. Codes with a valid token
 * start the add-device flow directly, and anything else shows an error. Most failure paths show a
 * message or popup and then call handlePopupClosed.
 */
package app.core2;




import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.addNewDevice.OldDeviceConfirmIntents;
import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.activities.sharedControl.ConfirmSharedControlActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.frejaeid.services.general.JsonCodec;
import com.ralvivia.frejaeid.services.general.PreferenceStore;
import com.ralvivia.frejaeid.services.general.QrCodeParser;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.Iterator;
import java.util.Set;

public final class QrScanHandler {
    private static final String TAG;
    private final BaseActivity activity;
    private final IntentFactory intentFactory;
    private final OldDeviceConfirmIntents addNewDeviceHelper;
    private final JsonCodec deviceService;
    private final OrganisationIdController deviceRepository;
    private final PreferenceStore qrService;
    private final QrCodeParser qrParser;
    private final TransactionService transactionService;
    private final ConfigManager sessionManager;
    private final SharedControlManager sharedControlService;

    /**
     * Every service is fetched once from the application singleton here and kept for the handler's
     * lifetime. The add-device intent helper is the one dependency built locally rather than
     * fetched.
     */
    public QrScanHandler(BaseActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, NativeBridge.___78(2872));
        this.activity = activity;
        FeidApplication instance = FeidApplication.getInstance();
        String instanceLabel = NativeBridge.___78(2873);
        Intrinsics.checkExpressionValueIsNotNull(instance, instanceLabel);
        this.qrService = instance.getPreferenceStore();
        FeidApplication instance2 = FeidApplication.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance2, instanceLabel);
        this.sessionManager = instance2.getConfigManager();
        FeidApplication instance3 = FeidApplication.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance3, instanceLabel);
        this.intentFactory = instance3.getIntentFactory();
        FeidApplication instance4 = FeidApplication.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance4, instanceLabel);
        this.deviceService = instance4.getJsonCodec();
        FeidApplication instance5 = FeidApplication.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance5, instanceLabel);
        this.qrParser = instance5.getQrCodeParser();
        FeidApplication instance6 = FeidApplication.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance6, instanceLabel);
        this.transactionService = instance6.getTransactionService();
        FeidApplication instance7 = FeidApplication.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance7, instanceLabel);
        this.deviceRepository = instance7.getDeviceRepository();
        FeidApplication instance8 = FeidApplication.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance8, instanceLabel);
        this.sharedControlService = instance8.getSharedControlService();
        this.addNewDeviceHelper = new OldDeviceConfirmIntents();
    }

    static {
        // TAG is the class's simple name, fixed once when the class is initialised.
        String simpleName = QrScanHandler.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, NativeBridge.___78(2871));
        TAG = simpleName;
    }

    /**
     * The checks run in a fixed order and the first match wins: supported action, then trusted
     * URL, then bind-user deep link, then valid token. So a code that is both a trusted URL and
     * carries a valid token takes the trusted-URL path and never reaches startAddDevice.
     */
    public final void handleScannedCode(String qrCode, Function0<Unit> handlePopupClosed) {
        String uriLabel = NativeBridge.___78(2885);
        Intrinsics.checkParameterIsNotNull(qrCode, NativeBridge.___78(2886));
        Intrinsics.checkParameterIsNotNull(handlePopupClosed, NativeBridge.___78(2887));
        if (this.qrParser.isSupportedAction(qrCode)) {
            try {
                // Parsing can throw ActivityException. That case and an unrecognised action both
                // end in the same generic error message followed by handlePopupClosed.
                QrData data = this.qrParser.parseQrCode(qrCode);
                String action = data.getAction();
                // Only the add-device and shared-control actions have handlers. Any other action
                // string the parser accepts still falls to the error branch.
                if (Intrinsics.areEqual(action, QrAction.ADD_DEVICE.getValue())) {
                    handleAddDevice(data, handlePopupClosed);
                } else if (Intrinsics.areEqual(action, QrAction.SHARED_CONTROL.getValue())) {
                    handleSharedControl(data, handlePopupClosed);
                } else {
                    showErrorMessage(MediaSessionCompat.getString(R.string.qrScan_label_error));
                    handlePopupClosed.invoke();
                }
            } catch (ActivityException e) {
                showErrorMessage(MediaSessionCompat.getString(R.string.qrScan_label_error));
                handlePopupClosed.invoke();
            }
        } else if (this.qrParser.isTrustedUrl(qrCode)) {
            FeidApplication instance = FeidApplication.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(instance, NativeBridge.___78(2888));
            instance.getAnalytics().logEvent(AnalyticsEvent.QR_SCANNED_RALVIVIA_DOMAIN);
            // deepLinkUrl starts as the scanned text parsed unchanged and is replaced only when
            // the prefix test below succeeds.
            Uri deepLinkUrl = Uri.parse(qrCode);
            // Only URLs with this prefix get their source parameter rewritten; all other trusted
            // URLs are opened exactly as scanned.
            if (Strings.startsWith(qrCode, NativeBridge.___78(2889), true)) {
                Uri parsedUri = Uri.parse(qrCode);
                Intrinsics.checkExpressionValueIsNotNull(parsedUri, NativeBridge.___78(2890));
                String queryParam = NativeBridge.___78(2891);
                String queryValue = QrSource.FREJA_QR_SCANNER.getValue();
                Intrinsics.checkParameterIsNotNull(parsedUri, NativeBridge.___78(2892));
                Intrinsics.checkParameterIsNotNull(queryParam, NativeBridge.___78(2893));
                Intrinsics.checkParameterIsNotNull(queryValue, NativeBridge.___78(2894));
                // Rebuild the query: the parameter is set to the scanner source, all others are kept
                Set<String> queryParameterNames = parsedUri.getQueryParameterNames();
                // The names come from parsedUri, which clearQuery on the builder leaves untouched.
                // A name that appeared several times is written back once, with only its first
                // value, because getQueryParameter returns the first.
                Uri.Builder builder = parsedUri.buildUpon().clearQuery();
                boolean replaced = false;
                // Order is kept. For example, with parameter p, ?a=1&p=web&b=2 becomes
                // ?a=1&p=<scanner value>&b=2, while ?a=1 becomes ?a=1&p=<scanner value> through
                // the append below.
                for (String name : queryParameterNames) {
                    if (Intrinsics.areEqual(name, queryParam)) {
                        builder.appendQueryParameter(name, queryValue);
                        replaced = true;
                        continue;
                    }
                    builder.appendQueryParameter(name, parsedUri.getQueryParameter(name));
                }
                // When the parameter was absent, it is appended after all the others.
                if (!replaced) {
                    builder.appendQueryParameter(queryParam, queryValue);
                }
                deepLinkUrl = builder.build();
                Intrinsics.checkExpressionValueIsNotNull(deepLinkUrl, NativeBridge.___78(2895));
            }
            // This activity is not finished on this path, unlike the bind-user path below.
            this.activity.startActivity(new Intent(NativeBridge.___78(2896), deepLinkUrl));
        } else {
            // isBindUserCode starts true. It is cleared when the deep link does not bind a user to
            // a transaction, or when parsing or wrapping the code throws. Malformed input
            // therefore falls through to the token check instead of escaping this method.
            boolean isBindUserCode = true;
            try {
                Object authority = FrejaDeepLink.BIND_USER_TO_TRANSACTION_AUTHORITY;
                Uri parsedUri = Uri.parse(qrCode);
                Intrinsics.checkExpressionValueIsNotNull(parsedUri, uriLabel);
                if (!new FrejaDeepLink(parsedUri).isBindUserToTransaction()) {
                    isBindUserCode = false;
                }
            } catch (Exception e) {
                isBindUserCode = false;
            }
            // The code is parsed and wrapped again here. The transaction reference is saved to the
            // preference store before the next screen starts. finishAffinity then finishes this
            // activity and those below it in the task with the same affinity.
            if (isBindUserCode) {
                FeidApplication instance2 = FeidApplication.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(instance2, NativeBridge.___78(2888));
                instance2.getAnalytics().logEvent(AnalyticsEvent.QR_SCANNED_BIND_USER_TO_TRANSACTION);
                Object authority2 = FrejaDeepLink.BIND_USER_TO_TRANSACTION_AUTHORITY;
                Uri deepLinkUri = Uri.parse(qrCode);
                Intrinsics.checkExpressionValueIsNotNull(deepLinkUri, uriLabel);
                FrejaDeepLink frejaDeepLink = new FrejaDeepLink(deepLinkUri);
                PreferenceStore qrService = this.qrService;
                Intrinsics.checkExpressionValueIsNotNull(qrService, NativeBridge.___78(2897));
                qrService.saveTransactionReference(frejaDeepLink.getTransactionReference());
                BaseActivity baseActivity = this.activity;
                ConfigManager sessionManager = this.sessionManager;
                Intrinsics.checkExpressionValueIsNotNull(sessionManager, NativeBridge.___78(2898));
                UserProfile config = sessionManager.getConfig();
                Intrinsics.checkExpressionValueIsNotNull(config, NativeBridge.___78(2899));
                // Temporary devices go to their own home screen; all other devices go to the
                // transaction list.
                baseActivity.startNewActivity(config.isTemporaryDevice() ? ScreenRoute.TEMPORARY_DEVICE_HOME_ACTIVITY : ScreenRoute.TRANSACTION_LIST_ACTIVITY, false);
                this.activity.finishAffinity();
            } else if (this.qrParser.hasValidToken(qrCode)) {
                startAddDevice(qrCode, handlePopupClosed);
            } else {
                showErrorMessage(MediaSessionCompat.getString(R.string.qrScan_label_error));
                handlePopupClosed.invoke();
            }
        }
    }

    /**
     * Both add-device routes end in startAddDevice. This one passes JSON: the device model and
     * process id parameters are packed into an AddDeviceRequest and serialised. The other passes
     * the raw scanned text. Each parameter value is cast to String, so a non-string value throws
     * ClassCastException.
     */
    private final void handleAddDevice(QrData qrCodeData, Function0<Unit> handlePopupClosed) {
        if (!this.qrParser.isValidQrData(qrCodeData)) {
            showErrorMessage(MediaSessionCompat.getString(R.string.qrScan_label_error));
            handlePopupClosed.invoke();
            return;
        }
        JsonCodec jsonCodec = this.deviceService;
        Object deviceModel = qrCodeData.getParameters().get(QrParameter.ADD_DEVICE_DEVICE_MODEL.getValue());
        Intrinsics.checkNotNull(deviceModel);
        Intrinsics.checkExpressionValueIsNotNull(deviceModel, NativeBridge.___78(2874));
        Object processId = qrCodeData.getParameters().get(QrParameter.ADD_DEVICE_PROCESS_ID.getValue());
        Intrinsics.checkNotNull(processId);
        Intrinsics.checkExpressionValueIsNotNull(processId, NativeBridge.___78(2875));
        String json = jsonCodec.toJson(new AddDeviceRequest((String) deviceModel, (String) processId));
        Intrinsics.checkExpressionValueIsNotNull(json, NativeBridge.___78(2876));
        startAddDevice(json, handlePopupClosed);
    }

    /**
     * Temporary devices are refused with the add-device error before any service call. Otherwise
     * pairing info is loaded through the transaction service, and the callback picks the next
     * screen. If any paired device has allowed access, the choose-device-type screen opens with
     * pairingInfo as an extra. Otherwise, including when the device list is null or empty, the
     * add-new-device intent is used. On either success path this activity finishes.
     */
    private final void startAddDevice(final String pairingInfo, final Function0<Unit> handlePopupClosed) {
        ConfigManager sessionManager = this.sessionManager;
        Intrinsics.checkExpressionValueIsNotNull(sessionManager, NativeBridge.___78(2877));
        UserProfile config = sessionManager.getConfig();
        Intrinsics.checkExpressionValueIsNotNull(config, NativeBridge.___78(2878));
        boolean isTemporaryDevice = config.isTemporaryDevice();
        String instanceLabel = NativeBridge.___78(2879);
        if (isTemporaryDevice) {
            FeidApplication instance = FeidApplication.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(instance, instanceLabel);
            instance.getAnalytics().logEvent(AnalyticsEvent.TEMPORARY_DEVICE_QR_SCANNED_ADD_DEVICE_UNSUPPORTED);
            showErrorMessage(MediaSessionCompat.getString(R.string.qrScan_label_error_addingDevice));
            handlePopupClosed.invoke();
            return;
        }
        FeidApplication instance2 = FeidApplication.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance2, instanceLabel);
        instance2.getAnalytics().logEvent(AnalyticsEvent.QR_SCANNED_ADD_DEVICE);
        this.transactionService.loadPairingInfo(new Callback() {
            @Override
            public void onSuccess(String successMessage) {
                Intrinsics.checkParameterIsNotNull(successMessage, NativeBridge.___78(24106));
                OrganisationIdController deviceRepository = QrScanHandler.this.deviceRepository;
                Intrinsics.checkExpressionValueIsNotNull(deviceRepository, NativeBridge.___78(24107));
                AuthData pairingInfo2 = deviceRepository.getPairingInfo();
                Intrinsics.checkExpressionValueIsNotNull(pairingInfo2, NativeBridge.___78(24108));
                Iterable<Device> devices = pairingInfo2.getPairedDevices();
                if (devices != null) {
                    // Stops at the first device whose access is allowed. For example, devices with
                    // access denied, allowed and denied give true after the second.
                    boolean hasAllowedDevice = false;
                    Iterator<Device> it = devices.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (it.next().getAccess().isAllowed()) {
                            hasAllowedDevice = true;
                            break;
                        }
                    }
                    if (hasAllowedDevice) {
                        Intent createIntent = QrScanHandler.this.intentFactory.createIntent(ScreenRoute.CHOOSE_DEVICE_TYPE_ACTIVITY);
                        createIntent.putExtra(NativeBridge.___78(24109), pairingInfo);
                        QrScanHandler.this.activity.startActivity(createIntent);
                        QrScanHandler.this.activity.finish();
                        return;
                    }
                }
                // Reached when no device is allowed or the paired-device list is null.
                QrScanHandler.this.activity.startActivity(QrScanHandler.this.addNewDeviceHelper.createAddNewDeviceIntent(pairingInfo));
                QrScanHandler.this.activity.finish();
            }

            @Override
            public void onError(MobileErrorCode errorCode) {
                Intrinsics.checkParameterIsNotNull(errorCode, NativeBridge.___78(24104));
                String tag = QrScanHandler.TAG;
                String message = NativeBridge.___78(24105) + errorCode;
                if (errorCode != MobileErrorCode.ADD_NEW_DEVICE_MAX_NUMBER_OF_DEVICES_REACHED) {
                    throw new ActivityException(errorCode);
                }
                String tag2 = QrScanHandler.TAG;
                BaseActivity baseActivity = QrScanHandler.this.activity;
                // Both popup exits call handlePopupClosed: the positive action also opens the
                // default URL, and cancel only closes.
                InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.ERROR);
                builder.setTitle(R.string.oldDevice_maximumDevices_title);
                builder.setDescription(R.string.oldDevice_maximumDevices_description);
                builder.setPositiveButton(R.string.btn_myPages);
                builder.setPositiveAction(new InfoPopup.ActionCallback() {
                    @Override
                    public final void onAction() {
                        handlePopupClosed.invoke();
                        QrScanHandler.this.activity.openDefaultUrl();
                    }
                });
                builder.setNegativeButton(R.string.btn_cancel);
                builder.setCancelListener(new InfoPopup.CancelListener() {
                    @Override
                    public final void onCancel() {
                        handlePopupClosed.invoke();
                    }
                });
                builder.setErrorCode(errorCode.getCode());
                baseActivity.showPopup(builder.build());
            }
        });
    }

    /**
     * The shared-control code must be present in the validated data, and temporary devices are
     * refused. Accounts whose status level reaches EXTENDED fetch helper data for the code; that
     * opens the confirm screen on success or an error popup on failure. Lower levels get an
     * ActionManager popup built from the current and required status, whose cancel calls
     * handlePopupClosed.
     */
    private final void handleSharedControl(QrData qrCodeData, final Function0<Unit> handlePopupClosed) {
        if (!this.qrParser.isValidQrData(qrCodeData)) {
            showErrorMessage(MediaSessionCompat.getString(R.string.qrScan_label_error));
            handlePopupClosed.invoke();
            return;
        }
        Object sharedControlCode = qrCodeData.getParameters().get(QrParameter.SHARED_CONTROL_CODE.getValue());
        Intrinsics.checkNotNull(sharedControlCode);
        Intrinsics.checkExpressionValueIsNotNull(sharedControlCode, NativeBridge.___78(2880));
        final String code = (String) sharedControlCode;
        ConfigManager sessionManager = this.sessionManager;
        String sessionManagerLabel = NativeBridge.___78(2881);
        Intrinsics.checkExpressionValueIsNotNull(sessionManager, sessionManagerLabel);
        UserProfile config = sessionManager.getConfig();
        String configLabel = NativeBridge.___78(2882);
        Intrinsics.checkExpressionValueIsNotNull(config, configLabel);
        if (config.isTemporaryDevice()) {
            FeidApplication instance = FeidApplication.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(instance, NativeBridge.___78(2883));
            instance.getAnalytics().logEvent(AnalyticsEvent.TEMPORARY_DEVICE_QR_SCANNED_ADD_DEVICE_UNSUPPORTED);
            showErrorMessage(MediaSessionCompat.getString(R.string.qrScan_label_error_sharedControl));
            handlePopupClosed.invoke();
            return;
        }
        ConfigManager sessionManager2 = this.sessionManager;
        Intrinsics.checkExpressionValueIsNotNull(sessionManager2, sessionManagerLabel);
        UserProfile config2 = sessionManager2.getConfig();
        Intrinsics.checkExpressionValueIsNotNull(config2, configLabel);
        AccountStatus accountStatus = config2.getAccountStatus();
        Intrinsics.checkExpressionValueIsNotNull(accountStatus, NativeBridge.___78(2884));
        // Compares numeric levels, so a status whose level equals EXTENDED's passes and one below
        // it gets the ActionManager popup.
        if (accountStatus.getLevel() >= AccountStatus.EXTENDED.getLevel()) {
            this.sharedControlService.getSharedControlHelperData(code, new Callback() {
                @Override
                public void onSuccess(String successMessage) {
                    Intrinsics.checkParameterIsNotNull(successMessage, NativeBridge.___78(24255));
                    // Only the code is passed on, and this activity is not finished here, unlike
                    // the add-device path.
                    Intent createIntent = QrScanHandler.this.intentFactory.createIntent(ScreenRoute.CONFIRM_SHARED_CONTROL_ACTIVITY);
                    createIntent.putExtra(ConfirmSharedControlActivity.getExtraKey(), code);
                    QrScanHandler.this.activity.startActivity(createIntent);
                }

                @Override
                public void onError(MobileErrorCode errorCode) {
                    Intrinsics.checkParameterIsNotNull(errorCode, NativeBridge.___78(24253));
                    String tag = QrScanHandler.TAG;
                    String message = NativeBridge.___78(24254) + errorCode;
                    // Error handling is delegated to the static popup chooser, which may simply
                    // call handlePopupClosed.
                    QrScanHandler.showErrorPopup(QrScanHandler.this, errorCode, handlePopupClosed);
                }
            });
            return;
        }
        BaseActivity baseActivity = this.activity;
        ActionManager actionManager = new ActionManager(baseActivity, accountStatus, AccountStatus.EXTENDED, new InfoPopup.CancelListener() {
            @Override
            public final void onCancel() {
                handlePopupClosed.invoke();
            }
        });
        this.activity.showPopup(actionManager);
    }

    /**
     * The choice rests on errorCode.ordinal(), so reordering the MobileErrorCode constants changes
     * which popup appears. Two cases offer a shared-control button backed by
     * SharedControlPopupAction, with 0 or 1, plus a cancel button. The third shows a warning with
     * an OK button. Close listeners are attached only when handlePopupClosed is non-null.
     */
    public static final void showErrorPopup(QrScanHandler handler, MobileErrorCode errorCode, final Function0<Unit> handlePopupClosed) {
        // Only three error codes (by ordinal) get a dedicated popup; any other one just closes
        int ordinal = errorCode.ordinal();
        BaseActivity baseActivity;
        InfoPopup.Builder builder;
        if (ordinal == 25) {
            baseActivity = handler.activity;
            builder = new InfoPopup.Builder(PopupType.INFO);
            builder.setTitle(R.string.sharedControl_popup_alreadyHelper_title);
            builder.setDescription(R.string.sharedControl_popup_alreadyHelper_description);
            builder.setPositiveButton(R.string.btn_sharedControl);
            builder.setPositiveAction(new SharedControlPopupAction(0, handler));
            builder.setNegativeButton(R.string.btn_cancel);
            builder.setCancelListener(handlePopupClosed != null ? new InfoPopup.CancelListener() {
                @Override
                public final void onCancel() {
                    handlePopupClosed.invoke();
                }
            } : null);
        } else if (ordinal == 27) {
            baseActivity = handler.activity;
            builder = new InfoPopup.Builder(PopupType.WARNING);
            builder.setTitle(R.string.popup_transactionExpiredError_title);
            builder.setDescription(R.string.popup_transactionExpiredError_description);
            builder.setPositiveButton(R.string.btn_ok);
            builder.setPositiveAction(handlePopupClosed != null ? new InfoPopup.ActionCallback() {
                @Override
                public final void onAction() {
                    handlePopupClosed.invoke();
                }
            } : null);
        } else if (ordinal == 28) {
            baseActivity = handler.activity;
            builder = new InfoPopup.Builder(PopupType.INFO);
            builder.setTitle(R.string.sharedControl_oneHelperMax_title);
            builder.setDescription(R.string.sharedControl_oneHelperMax_description);
            builder.setPositiveButton(R.string.btn_sharedControl);
            builder.setPositiveAction(new SharedControlPopupAction(1, handler));
            builder.setNegativeButton(R.string.btn_cancel);
            builder.setCancelListener(handlePopupClosed != null ? new InfoPopup.CancelListener() {
                @Override
                public final void onCancel() {
                    handlePopupClosed.invoke();
                }
            } : null);
        } else {
            handlePopupClosed.invoke();
            return;
        }
        baseActivity.showPopup(builder.build());
    }

    /**
     * The update is wrapped in a task and posted through MainThread, so it runs later rather than
     * inside this call. The instructions label gets the message and is made visible (0 is
     * View.VISIBLE). A missing view is skipped for each of the two steps.
     */
    private final void showErrorMessage(final String errorMessage) {
        final class ShowErrorTask extends Lambda implements Function0<Unit> {
            ShowErrorTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                TextView textView = (TextView) QrScanHandler.this.activity.findViewById(ViewIds.qrScan_label_instructions);
                if (textView != null) {
                    textView.setText(errorMessage);
                }
                TextView textView2 = (TextView) QrScanHandler.this.activity.findViewById(ViewIds.qrScan_label_instructions);
                if (textView2 != null) {
                    textView2.setVisibility(0);
                }
                return Unit.INSTANCE;
            }
        }
        MainThread.post(new ShowErrorTask());
    }

    /**
     * Static accessor for the private activity field.
     */
    public static final BaseActivity getActivity(QrScanHandler handler) {
        return handler.activity;
    }
}

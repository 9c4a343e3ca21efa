/*
 * Routes biometric checks and prompts to one of two handlers based on a flag in the user profile
 * held by ConfigManager: when isBiometricPromptEnabled is set, work goes to BiometricAuthManager2
 * with a prompt built by BiometricAuthHandler.Builder, otherwise to the ByteStreams handler. The
 * availability checks follow the same switch, and on the prompt path a failure within the last 30
 * seconds blocks use. enableBiometric sets and saves the flag before showing a crypto-bound
 * prompt, so later calls take the prompt path. On that prompt, error codes 7 and 9 open a locked
 * popup before the caller's error callback runs.
 */
package app.core2;


import kotlin.Unit;
import android.annotation.SuppressLint;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.mobile.frejaeid.R;

public final class BiometricAuthManager {
    /**
     * Handles the prompt path and the key, enrolment and crypto reset calls.
     */
    private final BiometricAuthManager2 promptManager;
    /**
     * Used for availability and authentication when the profile flag is off.
     */
    private final ByteStreams legacyHandler;
    /**
     * Supplies the user profile, whose flag picks the path, and the user-level biometric setting.
     */
    private final ConfigManager sessionSettings;

    public BiometricAuthManager(ConfigManager sessionSettings, ByteStreams legacyHandler,
                                BiometricAuthManager2 promptManager) {
        super();
        Checks.checkParameter(sessionSettings, NativeBridge.getString(11167));
        Checks.checkParameter(legacyHandler, NativeBridge.getString(11168));
        Checks.checkParameter(promptManager, NativeBridge.getString(11169));
        this.sessionSettings = sessionSettings;
        this.legacyHandler = legacyHandler;
        this.promptManager = promptManager;
    }

    /**
     * Reads the flag from the stored profile on every call, so a change saved by enableBiometric
     * applies to the next call; the profile passes through checkValue first.
     */
    private boolean isNewApiEnabled() {
        UserProfile payload = sessionSettings.getConfig();
        Checks.checkValue(payload, NativeBridge.getString(11170));
        return payload.isBiometricPromptEnabled();
    }

    public final void cancelPrompt() {
        promptManager.resetCrypto();
    }

    public final void dismiss() {
        promptManager.initialize();
    }

    public final boolean isLocked() {
        return promptManager.isKeyAvailable();
    }

    @SuppressLint("NewApi")
    public final boolean canAuthenticate() {
        return promptManager.isAvailable() && promptManager.canAuthenticate();
    }

    @SuppressLint("NewApi")
    public final boolean isUsable() {
        // The prompt path needs the manager available, able to authenticate and outside the
        // 30-second window after the last failure; the other path depends only on the handler.
        if (isNewApiEnabled()) {
            return promptManager.isAvailable()
                    && promptManager.canAuthenticate()
                    && !isRecentlyAuthenticated();
        } else {
            return legacyHandler.isAvailable();
        }
    }

    public final boolean isReady() {
        // Same conditions as isUsable, plus the user's biometric setting from sessionSettings on
        // either path.
        return isNewApiEnabled()
                ? promptManager.isAvailable() && sessionSettings.isBiometricEnabled()
                        && promptManager.canAuthenticate() && !isRecentlyAuthenticated()
                : legacyHandler.isAvailable() && sessionSettings.isBiometricEnabled();
    }

    @SuppressLint("NewApi")
    public final boolean isNoneEnrolled() {
        return promptManager.isNoneEnrolled();
    }

    public final void authenticate(BaseActivity baseActivity, final String header, String subHeading,
                                   ByteSink2<? super byte[], Unit> onSuccess, BinaryFunction<? super Integer, ? super CharSequence, Unit> onError) {
        Checks.checkParameter(baseActivity, NativeBridge.getString(11171));
        Checks.checkParameter(header, NativeBridge.getString(11172));
        Checks.checkParameter(subHeading, NativeBridge.getString(11173));
        Checks.checkParameter(onSuccess, NativeBridge.getString(11174));
        Checks.checkParameter(onError, NativeBridge.getString(11175));
        // On the prompt path a new handler is built per call; success is forwarded through a
        // method reference and errors go through PinEntryAction, which also receives this manager
        // and the activity.
        if (isNewApiEnabled()) {
            BiometricAuthManager2 promptManager = this.promptManager;
            BiometricAuthHandler.Builder builder = new BiometricAuthHandler.Builder(baseActivity);
            builder.setTitle(header);
            builder.setResultCallback(onSuccess::invoke);
            BiometricAuthHandler.Builder.setDescription(builder, subHeading, null, 2);
            builder.setDeviceCredentialAllowed(true);
            builder.setErrorCallback(new PinEntryAction(this, baseActivity, onError));
            promptManager.authenticate(baseActivity, builder.build());
        } else {
            // Both callbacks are wrapped in adapters, and they come before header and subHeading
            // in this call.
            legacyHandler.authenticate(baseActivity, new ByteSinkAdapter(onSuccess),
                    new FragmentManagerImpl5(onError), header, subHeading);
        }
    }

    @SuppressLint("NewApi")
    public final void enableBiometric(final BaseActivity activity, String header, String subHeading,
                                      KeyPair2 cryptoObject, Function0<Unit> onCancel, final BinaryFunction<? super Integer, ? super CharSequence, Unit> onError2) {
        Checks.checkParameter(activity, NativeBridge.getString(11176));
        Checks.checkParameter(header, NativeBridge.getString(11177));
        Checks.checkParameter(subHeading, NativeBridge.getString(11178));
        Checks.checkParameter(cryptoObject, NativeBridge.getString(11179));
        Checks.checkParameter(onCancel, NativeBridge.getString(11180));
        Checks.checkParameter(onError2, NativeBridge.getString(11181));
        ConfigManager sessionSettings = this.sessionSettings;
        UserProfile payload = sessionSettings.getConfig();
        Checks.checkValue(payload, NativeBridge.getString(11182));
        // The flag is written and saved before the prompt is shown, so it stays set whether the
        // user completes, cancels or fails the prompt.
        payload.setBiometricPromptEnabled(true);
        sessionSettings.saveConfig(sessionSettings.getConfig());
        BiometricAuthManager2 promptManager = this.promptManager;
        BiometricAuthHandler.Builder builder = new BiometricAuthHandler.Builder(activity);
        builder.setTitle(header);
        // Binds the prompt to cryptoObject, which is why authenticateWithCrypto is used below
        // instead of authenticate.
        builder.setCryptoObject(cryptoObject);
        builder.setNegativeCallback(onCancel);
        builder.setDeviceCredentialAllowed(true);
        BiometricAuthHandler.Builder.setDescription(builder, subHeading, null, 2);
        // A local class so the callback can reach activity and onError2 from this call.
        final class ErrorCallback extends RankedItem implements BinaryFunction<Integer, CharSequence, Unit> {
            public ErrorCallback() {
                super(2);
            }

            @Override
            public Unit apply(Integer functionArg1, CharSequence functionArg2) {
                int errorCode = ((Number) functionArg1).intValue();
                CharSequence detail = (CharSequence) functionArg2;
                Checks.checkParameter(detail, NativeBridge.getString(6096));
                // Lockout errors show the locked popup.
                if (errorCode == 7 || errorCode == 9) {
                    showLockedPopup(BiometricAuthManager.this, activity);
                }

                // The caller's callback runs for every error code; for code 7 the popup opens
                // first and then 7 is forwarded with its detail.
                onError2.apply(Integer.valueOf(errorCode), detail);
                return Unit.INSTANCE;
            }
        }
        builder.setErrorCallback(new ErrorCallback());
        promptManager.authenticateWithCrypto(activity, builder.build());
    }

    public final boolean isRecentlyAuthenticated() {
        if (isNewApiEnabled()) {
            // Blocked while now is at most 30000 ms after the last recorded failure: a failure at
            // t=1000000 blocks through t=1030000 inclusive.
            return System.currentTimeMillis() <= BiometricAuthHandler.getLastFailureTime() + 30000L;
        }
        // On the other path, blocked whenever the handler reports it is unavailable.
        return !legacyHandler.isAvailable();
    }

    public static final void showLockedPopup(BiometricAuthManager manager, BaseActivity baseActivity) {
        // A null activity shows nothing.
        if (baseActivity != null) {
            InfoPopup.Builder biuilder = new InfoPopup.Builder(PopupType.ERROR);
            biuilder.setTitleRes(R.string.touchId_popup_activationLocked_title);
            biuilder.setDescriptionRes(R.string.touchId_popup_activationLocked_description);
            biuilder.setOkRes(R.string.btn_ok);
            // The confirm listener is given the activity the popup is shown on.
            biuilder.setConfirmListener(new LockedPopupConfirmListener(baseActivity));
            InfoPopup info = biuilder.build();
            baseActivity.showPopup(info);
        }
    }
}

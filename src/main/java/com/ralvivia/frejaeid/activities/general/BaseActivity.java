/*
 * Base screen for the app's activities. The constructor takes shared services from the application
 * singleton, and the lifecycle methods connect them to the visible screen. onCreate builds the
 * loader fragment, the popup manager and a single-top PendingIntent back to the running class.
 * onResume either restarts at splash when the dispatcher has a reset pending, or registers session
 * and connection listeners and turns on NFC foreground dispatch, which onPause turns off again. A
 * disconnect event marks a reset pending, closes the dispatcher and shows a reconnect popup;
 * confirming it clears the flag and restarts at splash.
 */
package com.ralvivia.frejaeid.activities.general;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvivia.frejaeid.activities.registration.WebViewActivity;
import com.ralvivia.frejaeid.customviews.keyboard.PinKeyboardController;
import com.ralvivia.frejaeid.customviews.toolbar.LoadingFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.FocusHighlighter;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.frejaeid.services.general.NfcPassportReader;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.AddressRepository;
import app.core2.ApiEvent;
import core.AppLog;
import app.core2.Callback;
import core2.EventStream;
import app.core2.Dispatcher;
import app.core2.InfoPopup;
import core.LaunchSource;
import core.LifecycleTracker;
import app.core2.MobileErrorCode;
import app.core2.PopupBase;
import core.PopupManager;
import app.core2.PopupType;
import app.core2.ScreenRoute;
import app.core2.StateListener;

import java.io.Serializable;

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getName();
    private final EventStream connectionMonitor;
    private final Dispatcher session;
    public final LifecycleTracker lifecycleTracker;
    private final AddressRepository accountRepository;
    public final FocusHighlighter authService;
    private final IntentFactory intentFactory;
    private final NfcPassportReader nfcHelper;
    private final NfcAdapter nfcAdapter;
    /**
     * Boolean intent extra read in onResume. A missing extra counts as true, so only an intent
     * that sets it to false lets a screen stay open while a reset is pending.
     */
    public static final String EXTRA_RESUME_CHECK = BaseActivity.class.getName() + NativeBridge.___78(15009);
    /**
     * Loader dialog built in onCreate. It is shown when the session is lost and hidden again once
     * the session is established.
     */
    public LoadingFragment dialogFragment;
    /**
     * Built in onCreate and passed to NFC foreground dispatch in onResume, so tag intents are
     * addressed to this activity class.
     */
    private PendingIntent pendingIntent;
    /**
     * Optional PIN keyboard that subclasses set. While it is shown, the back button hides it
     * instead of leaving the screen.
     */
    public PinKeyboardController keyboardView;
    /**
     * Created in onCreate, so showPopup and dismissPopup must not run before that; only
     * dismissDialog checks for null.
     */
    private PopupManager popupManager;

    /**
     * Runs before onCreate, so FeidApplication.getInstance() must already return the initialised
     * application. nfcAdapter is read once here and is checked for null before each use.
     */
    public BaseActivity() {
        FeidApplication components = FeidApplication.getInstance();
        session = components.getDispatcher();
        connectionMonitor = components.getConnectionMonitor();
        accountRepository = components.getAddressRepository();
        authService = components.getFocusHighlighter();
        intentFactory = components.getIntentFactory();
        nfcHelper = components.getNfcPassportReader();
        nfcAdapter = nfcHelper.getNfcAdapter();
        FeidApplication components2 = FeidApplication.getInstance();
        components2.getLifecycleProvider();
        this.lifecycleTracker = new LifecycleTracker();
    }

    /**
     * Posts the hide to the UI thread, so listener callbacks on other threads can call it.
     */
    public static void refreshOnUiThread(BaseActivity activity) {
        activity.runOnUiThread(() -> activity.dialogFragment.hideLoader());
    }

    /**
     * The reset is marked pending before the dispatcher is closed, so any screen resumed
     * afterwards restarts at splash unless its intent sets EXTRA_RESUME_CHECK to false.
     */
    public static void handleDisconnect(BaseActivity activity) {
        activity.session.setResetPending(true);
        activity.session.close();
        activity.showReconnectDialog();
    }

    /**
     * Does nothing unless the launch parameter marks the app as opened from another application.
     * In that case it tries the fallback URL, and if the URL is empty or launching it throws, it
     * cancels and finishes every activity in the task affinity.
     */
    public void openFallbackOrExit() {
        if (isOpenedFromApplication()) {
            String fallbackUrl = FeidApplication.getInstance().getLaunchParameter(NativeBridge.___78(15013));
            if (!MediaSessionCompat.isNullOrEmpty(fallbackUrl)) {
                try {
                    launchUri(fallbackUrl, false, false);
                    return;
                } catch (Exception exception) {
                    exception.getMessage();
                }
            }
            setResult(RESULT_CANCELED);
            finishAffinity();
        }
    }

    /**
     * Confirm action of the reconnect popup. It closes any popup and clears the pending reset
     * before restarting, so splash itself is not sent straight back to splash.
     */
    public void resetAndSplash() {
        dismissDialog();
        session.setResetPending(false);
        restartAtSplash();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogFragment = LoadingFragment.newInstance(false);
        popupManager = PopupManager.create(this);
        authService.dismissAll();

        // Subclasses opt in through useLayoutListener. The listener shows the highlight after the
        // first layout pass and then removes itself.
        if (useLayoutListener()) {
            getWindow()
                    .getDecorView()
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(new GlobalLayoutListener(this, this));
        }

        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // SINGLE_TOP sends an NFC tag intent to a running instance at the top of the stack instead
        // of stacking a second copy of the screen.
        Intent selfNfcIntent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(this, 0, selfNfcIntent, 0);
        lifecycleTracker.start();
    }

    @Override
    public void onPause() {
        AppLog.flush();
        lifecycleTracker.stop();
        // Foreground dispatch has to be turned off while the activity is still in the foreground,
        // so this runs before super.onPause().
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleTracker.start();
        boolean resumeCheck = getIntent().getBooleanExtra(EXTRA_RESUME_CHECK, true);

        // With a reset pending, the screen leaves for splash at once, and neither the listeners
        // nor NFC dispatch are set up.
        if (session.isResetPending() && resumeCheck) {
            restartAtSplash();
            return;
        } else {
            // Registered again on every resume. onLost shows the loader, and onEstablished hides
            // it and then calls the onSessionEnded hook.
            session.setStateListener(new StateListener() {
                @Override
                public void onLost() {
                    runOnUiThread(() -> showDialogIfNotShown());
                }

                @Override
                public void onEstablished() {
                    refreshOnUiThread(BaseActivity.this);
                    onSessionEnded();
                }
            });
            connectionMonitor.subscribe(new Callback() {
                @Override
                public void onError(MobileErrorCode errorCode) {
                    BaseActivity.getLogTag();
                    String errorMessage = NativeBridge.___78(15439) + errorCode;
                }

                @Override
                public void onSuccess(String closure) {
                    // Only the DISCONNECT_REQUIRED event triggers handleDisconnect; any other
                    // event name is ignored.
                    if (ApiEvent.fromEventName(closure).equals(ApiEvent.DISCONNECT_REQUIRED)) {
                        handleDisconnect(BaseActivity.this);
                    }
                }
            });
        }
        if (nfcAdapter != null) {
            // While this screen is in front, tags matching this action and MIME type, or any of
            // the NFC-A/B/F/V technologies below, are delivered through pendingIntent.
            IntentFilter nfcFilter = new IntentFilter(NativeBridge.___78(15017));
            try {
                nfcFilter.addDataType(NativeBridge.___78(15018));
            } catch (IntentFilter.MalformedMimeTypeException ignored) {
                // an invalid MIME type leaves the filter without a data type
            }
            IntentFilter[] filters = new IntentFilter[]{nfcFilter};
            String[][] techList = new String[][]{{NfcA.class.getName()}, {NfcB.class.getName()},
                    {NfcF.class.getName()}, {NfcV.class.getName()}};
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techList);
        }
    }

    /**
     * The popup cannot be cancelled. Confirm resets and restarts at splash, and close finishes
     * every activity in the task affinity.
     */
    public void showReconnectDialog() {
        var infoPopup = new InfoPopup.Builder(PopupType.INFO);
        infoPopup.setTitle(R.string.popup_reconnect_title);
        infoPopup.setDescription(R.string.popup_reconnect_description);
        infoPopup.setButtonText(R.string.popup_reconnect_btn);
        infoPopup.setCloseText(R.string.btn_closeApplication);
        infoPopup.setCancelable(false);
        infoPopup.setDismissible(true);
        infoPopup.setOnConfirm(this::resetAndSplash);
        infoPopup.setOnClose(this::finishAffinity);

        var content = infoPopup.build();
        popupManager.show(content);
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Builds an intent from the fixed action and the parsed URI. withExtra adds one fixed extra.
     * finishActivity starts the intent in a fresh task after the current affinity is finished with
     * RESULT_CANCELED.
     */
    private void launchUri(String uri, boolean withExtra, boolean finishActivity) {
        Uri parsedUri = Uri.parse(uri);
        String action = NativeBridge.___78(15010);
        Intent uriIntent = new Intent(action, parsedUri);
        if (withExtra) {
            uriIntent.putExtra(NativeBridge.___78(15011), NativeBridge.___78(15012));
        }
        if (finishActivity) {
            uriIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            setResult(RESULT_CANCELED);
            finishAffinity();
        }
        startActivity(uriIntent);
    }

    /**
     * Extras are put in the order given, so a repeated key keeps its last value. The current
     * screen is finished only after the new one has been started.
     */
    public void startNewActivity(ScreenRoute activityFqdn, boolean shouldFinishCurrent,
            Pair<String, Serializable>... extras) {
        Intent intent = intentFactory.createIntent(activityFqdn);
        for (Pair<String, Serializable> extra : extras) {
            intent.putExtra(extra.first, extra.second);
        }
        startActivity(intent);
        if (shouldFinishCurrent) {
            finish();
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK drops the whole back stack, so the target becomes the only
     * screen. The current affinity is finished with RESULT_CANCELED before the start.
     */
    public void startActivityClearTask(ScreenRoute activityFqdn,
            Pair<String, Serializable>... extras) {
        var intent = intentFactory.createIntent(activityFqdn);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        for (Pair<String, Serializable> extra : extras) {
            intent.putExtra(extra.first, extra.second);
        }
        setResult(RESULT_CANCELED);
        finishAffinity();
        startActivity(intent);
    }

    public void restartAtSplash() {
        startActivityClearTask(ScreenRoute.SPLASH_ACTIVITY);
    }

    public void openTransactions() {
        startActivityClearTask(ScreenRoute.TRANSACTION_LIST_ACTIVITY);
    }

    /**
     * Opens the web view on top of the current screen and passes the URL under
     * WebViewActivity.URL_EXTRA.
     */
    public void openWebView(String url) {
        var uriIntent = intentFactory.createIntent(ScreenRoute.WEB_VIEW_ACTIVITY);
        uriIntent.putExtra(WebViewActivity.URL_EXTRA, url);
        startActivity(uriIntent);
    }

    /**
     * Posted to the UI thread and guarded against a missing or hidden popup, so any thread can
     * call it at any point.
     */
    public void dismissDialog() {
        runOnUiThread(() -> {
            if (popupManager != null && popupManager.isShowing()) {
                popupManager.hidePopup();
            }
        });
    }

    /**
     * Uses the window token of the content root, so it does not depend on which view has focus.
     */
    public void hideKeyboard() {
        View view = this.findViewById(android.R.id.content);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(
                NativeBridge.___78(15014));
        inputManager.hideSoftInputFromWindow(
                view.getWindowToken(),
                0
        );
    }

    /**
     * Hook for subclasses. An override that returns true registers GlobalLayoutListener in
     * onCreate.
     */
    public boolean useLayoutListener() {
        return false;
    }

    /**
     * True only when the launch parameter equals the value of
     * LaunchSource.OPENED_FROM_APPLICATION. A missing parameter gives false.
     */
    public boolean isOpenedFromApplication() {
        String openedFromApplication = FeidApplication.getInstance().getLaunchParameter(NativeBridge.___78(15015));
        return LaunchSource.OPENED_FROM_APPLICATION.getValue().equals(openedFromApplication);
    }

    public boolean isSessionReady() {
        authService.dismissAll();
        useLayoutListener();
        return true;
    }

    public void showDialogIfNotShown() {
        // The isAdded check keeps the single loader instance from being added twice.
        if (!dialogFragment.isAdded()) {
            var fragmentManager = getSupportFragmentManager();
            try {
                dialogFragment.show(fragmentManager, NativeBridge.___78(15016));
            } catch (Throwable exception) {
                // a loader that cannot be shown is skipped
            }
        }
    }

    /**
     * Opens the repository's default URL with the fixed extra set and keeps this screen open.
     */
    public void openDefaultUrl() {
        launchUri(accountRepository.getDefaultUrl(), true, false);
    }

    public void openUrl(String url) {
        launchUri(url, false, false);
    }

    /**
     * Clears the task before opening the URL, so this screen is not there to return to.
     */
    public void openUrlAndFinish(String url) {
        launchUri(url, false, true);
    }

    /**
     * Empty hook, called after the session is established again. Subclasses override it to refresh
     * their state.
     */
    public void onSessionEnded() {

    }

    /**
     * Performs the same steps as resetAndSplash.
     */
    public void resetToSplash() {
        dismissDialog();
        session.setResetPending(false);
        restartAtSplash();
    }

    public void showPopup(PopupBase content) {
        popupManager.show(content);
    }

    /** Same as showPopup (not Activity.showDialog(int)). */
    public void showDialog(PopupBase content) {
        showPopup(content);
    }

    public void dismissPopup() {
        popupManager.hidePopup();
    }

    @Override
    public void onBackPressed() {
        // The first back press closes a shown PIN keyboard; only the next press reaches the
        // default behaviour.
        if (keyboardView != null && keyboardView.isKeyboardShown()) {
            keyboardView.hideKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }
}

/*
 * Second information screen of the shared-control flow, which starts the shared-control setup
 * after the user proves identity. onNextPressed first requires an account level of at least
 * EXTENDED and shows an ActionManager popup otherwise. It then uses biometric authentication when
 * available, or opens the PIN keyboard. A PIN entered on the keyboard is wrapped in an
 * AuthContext, and submitPendingRequest sends it to initSharedControl with a
 * SharedControlInfo2StatusListener; onPause clears the pending context.
 */
package com.ralvivia.frejaeid.activities.sharedControl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.keyboard.KeyboardDismissListener;
import com.ralvivia.frejaeid.customviews.keyboard.PinKeyboardController;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ByteArrays;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.HashMap;

import app.core2.AccountStatus;
import app.core2.ActionManager;
import core.AuthContext;
import core.BiometricAuthenticator;
import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.SharedControlManager;
import app.core2.UserProfile;
import app.core2.ViewIds;

public final class SharedControlInfo2Activity extends InfoActivity {

    /**
     * Each of the four services is taken from the application singleton after a not-null check on
     * it with the same message.
     */
    public SharedControlInfo2Activity() {
        FeidApplication application = FeidApplication.getInstance();
        String message = NativeBridge.getString(9528);
        Checks.checkNotNullWithMessage(application, message);
        this.session = application.getConfigManager();
        FeidApplication application1 = FeidApplication.getInstance();
        Checks.checkNotNullWithMessage(application1, message);
        this.biometricAuthenticator = application1.getBiometricAuthenticator();
        FeidApplication application2 = FeidApplication.getInstance();
        Checks.checkNotNullWithMessage(application2, message);
        this.pollingService = application2.getByteArrays();
        FeidApplication application3 = FeidApplication.getInstance();
        Checks.checkNotNullWithMessage(application3, message);
        this.transactionService = application3.getSharedControlManager();
    }

    private final ConfigManager session;
    private final BiometricAuthenticator biometricAuthenticator;
    private final ByteArrays pollingService;
    private final SharedControlManager transactionService;
    /**
     * Holds the most recently submitted PIN as an AuthContext; it is set by storeKeyBytes, cleared
     * on pause and null before the first PIN.
     */
    private AuthContext pendingAuthContext;
    private HashMap viewCache;

    @Override
    public int getButtonLabelRes() {
        return R.string.btn_continue;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_shared_control_info2;
    }

    /**
     * Wraps the given bytes in a new AuthContext that replaces the pending one; the bytes must not
     * be null.
     */
    public final void storeKeyBytes(byte[] value) {
        String paramName = NativeBridge.getString(9532);
        Checks.checkParameterNotNull(value, paramName);
        this.pendingAuthContext = new AuthContext(value);
    }

    @Override
    public void onNextPressed() {
        ConfigManager currentSession = this.session;
        String message = NativeBridge.getString(9529);
        Checks.checkNotNullWithMessage(currentSession, message);
        UserProfile profile = currentSession.getConfig();
        Checks.checkNotNullWithMessage(profile, NativeBridge.getString(9530));
        AccountStatus currentStatus = profile.getAccountStatus();
        Checks.checkNotNullWithMessage(currentStatus, NativeBridge.getString(9531));
        // Levels are compared as numbers: a status below EXTENDED's level gets the upgrade popup,
        // while EXTENDED or any higher level goes on to authentication.
        if (currentStatus.getLevel() <
                AccountStatus.EXTENDED.getLevel()) {
            // The popup is given the current and the required status; nothing else happens on this
            // press.
            this.showPopup(new ActionManager(this, currentStatus, AccountStatus.EXTENDED));
        } else if (this.biometricAuthenticator.isAvailable()) {
            // The prompt's success and error go to the two handler objects, each of which is given
            // this activity.
            this.biometricAuthenticator.authenticate(this,
                    MediaSessionCompat.getString(R.string.touchid_alert_title_android),
                    MediaSessionCompat.getString(R.string.btn_cancel),
                    new SharedControlInfo2ResponseHandler(this),
                    new SharedControlInfo2ErrorHandler(this));
        } else {
            // Without biometrics the PIN hint is reset and the PIN field gets focus; the request
            // is sent later, from the keyboard's dismiss listener.
            PinKeyboardController keyboard = this.keyboardView;
            keyboard.resetPinHint();
            keyboard.requestPinFocus();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The description label is found through the same lazy id-to-View cache pattern used
        // elsewhere in this flow.
        int viewId = ViewIds.shared_control_info2_label_description3;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        TextView textView = (TextView) view;
        String message = NativeBridge.getString(9533);
        Checks.checkNotNullWithMessage(textView, message);
        TextView note = textView;
        String noteText = MediaSessionCompat.getString(R.string.sharedControl_infoScreen_2_description_3);
        String label = MediaSessionCompat.getString(R.string.label_note);
        int color = R.color.colorRed;
        // The note text is shown with its label part in colorRed through withColoredPart.
        note.setText((CharSequence) MediaSessionCompat.withColoredPart(noteText, label, color));
        // setupKeyboard has to run here because onNextPressed, the dismiss listener and
        // getKeyboard all use the keyboardView it creates.
        this.setupKeyboard();
        this.biometricAuthenticator.prepare();
    }

    @Override
    public void onPause() {
        // Pausing clears the stored PIN data whenever the screen leaves the foreground.
        if (pendingAuthContext != null) {
            pendingAuthContext.clear();
        }
        super.onPause();
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(MediaSessionCompat.getString(R.string.header_label_status_sharedControl));
        builder.setCloseOnBack();
        ToolbarDropdownFragment fragment = builder.build();
        this.toolbar = fragment;

        Checks.checkNotNullWithMessage(fragment,
                NativeBridge.getString(9534));

        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private final void setupKeyboard() {
        // Creates the PIN keyboard on R.id.keyboardView and stores it in the inherited
        // keyboardView field.
        this.keyboardView =
                new PinKeyboardController(this, R.id.keyboardView, true);
        this.keyboardView.setDismissListener(new KeyboardDismissListener() {
            @Override
            public final void onDismiss() {
                PinKeyboardController localKeyboard = keyboardView;
                String key = NativeBridge.getString(17175);
                Checks.checkNotNullWithMessage(localKeyboard, key);
                // On dismiss the entered PIN is read; if ByteArrays.isEmpty reports it empty
                // nothing happens, so closing the keyboard without typing sends no request.
                final byte[] pinBytes = localKeyboard.getPinBytes();
                if (!pollingService.isEmpty(pinBytes)) {
                    // The keyboard's PIN is cleared before the bytes read above are wrapped and
                    // submitted.
                    keyboardView.clearPin();
                    final String errorMessage = NativeBridge.getString(17176);
                    Checks.checkNotNullWithMessage(pinBytes, errorMessage);
                    storeKeyBytes(pinBytes);
                    submitPendingRequest(SharedControlInfo2Activity.this);
                }
            }
        });
        // The keyboard starts hidden, and any touch on the content layout hides it again;
        // returning false lets the touch go on to other handlers.
        this.keyboardView.hideKeyboard();
        this.getContentLayout()
                .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View touchedView, MotionEvent event) {
                        keyboardView.hideKeyboard();
                        return false;
                    }
                });
    }

    /**
     * Sends the pending AuthContext with a new SharedControlInfo2StatusListener; storeKeyBytes
     * must run first, otherwise the context sent is null.
     */
    public static final void submitPendingRequest(SharedControlInfo2Activity activity) {
        activity.transactionService.initSharedControl(activity.pendingAuthContext, new SharedControlInfo2StatusListener(activity));
    }

    /**
     * Gives static access to the activity's keyboard controller.
     */
    public static PinKeyboardController getKeyboard(SharedControlInfo2Activity activity) {
        return activity.keyboardView;
    }
}

/*
 * Shows an instruction video before an NFC chip read of an identity document and drives the read
 * attempts. Pressing next opens the NfcReader dialog, stops the video and runs NfcSetupLambda
 * through SafeRunner. startNfcReading arms a 30-second timeout and starts reading with a BAC key
 * built from the stored session. Success copies chip data into the session and opens the data
 * overview; failure counts attempts and picks a popup. Static accessors expose private state to
 * helper classes such as NfcPopupListener, and lifecycle methods pause, stop and replay the video
 * and cancel the timer.
 */
package com.ralvivia.frejaeid.activities.registration.extended.nfc;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.VideoView;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.FeidVideoView;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ErrorReporter;
import com.ralvivia.frejaeid.services.general.NfcPassportReader;
import com.ralvivia.frejaeid.services.general.ScanFeedback;
import com.ralvivia.frejaeid.services.general.TimerHelper;
import com.ralvivia.frejaeid.services.general.WindowBrightness;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.Timer;

import org.jmrtd.BACKeySpec;

import app.core2.AnalyticsEvent;
import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.DocumentType;
import app.core2.DocumentDataEditor;
import app.core2.DocumentSpec;
import app.core2.EnterDataSession;
import app.core2.ErrorCode;
import app.core2.ErrorPopup;
import app.core2.InfoPopup;
import core.PassportData;
import app.core2.NfcReader;
import core.DocumentInfo;
import app.core2.PopupType;
import app.core2.SafeRunner;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;
import app.core2.UserProfile;
import app.core2.ViewIds;
import kotlin.Unit;

public final class NfcInfoActivity extends InfoActivity {
    private FeidVideoView instructionVideo;
    /**
     * Failed reads so far. onNfcReadFailed increments it; setNfcReadAttempts lets other classes
     * reset it.
     */
    private int nfcReadAttempts;
    /**
     * The try-another-document popup is considered only when the count equals this value exactly.
     * With 3, failures one and two show an error popup, the third may offer another document, and
     * a fourth goes back to error popups.
     */
    private final int maxNfcAttempts;
    /**
     * Timeout for one read: 30000 ms, or 30 seconds.
     */
    private final long nfcTimeoutMillis;
    private final String logTag;
    private final ErrorReporter errorReporter;
    private final NfcPassportReader nfcReader;
    private final NfcReader nfcFragment;
    private final ScanFeedback connectionService;
    private final TimerHelper timerService;
    private final WindowBrightness windowHelper;
    private final SecureRequestClient registrationStore;
    private final ConfigManager userProfile;
    /**
     * Replaced with a new Timer on every read and cancelled in onPause and when the reader dialog
     * closes. It stays null until the first read starts.
     */
    private Timer timeoutTimer;

    public NfcInfoActivity() {
        this.logTag = NfcInfoActivity.class.getSimpleName();
        this.nfcTimeoutMillis = 30000L;
        this.maxNfcAttempts = 3;
        this.nfcReader = FeidApplication.getInstance().getNfcPassportReader();
        this.timerService = FeidApplication.getInstance().getTimerHelper();
        this.connectionService = FeidApplication.getInstance().getScanFeedback();
        this.userProfile = FeidApplication.getInstance().getConfigManager();
        this.windowHelper = FeidApplication.getInstance().getWindowBrightness();
        this.registrationStore = FeidApplication.getInstance().getSecureRequestClient();
        this.errorReporter = FeidApplication.getInstance().getErrorReporter();
        // The reader fragment is created once per activity instance and shown or dismissed again
        // on each attempt.
        this.nfcFragment = NfcReader.newInstance(this);
    }

    public static final void startNfcReading(NfcInfoActivity activity, NfcReader reader) {
        EnterDataSession session = activity.registrationStore.getDeviceInfo();
        DocumentDataEditor documentData;
        if (session != null) {
            documentData = session.getApplyForExtendedEventBean();
        } else {
            documentData = null;
        }
        // With no stored session or no document bean, the method returns without arming a timer or
        // starting a read.
        if (session != null && documentData != null) {
            Timer timer = new Timer();
            activity.timeoutTimer = timer;
            // The timeout is armed before reading starts, so the 30 seconds cover the whole read.
            activity.timerService.scheduleDelayed(timer, activity.nfcTimeoutMillis, new NfcTimeoutRunnable(activity));
            // The JMRTD Basic Access Control key combines the document number, the birth date from
            // the session and the expiry date from the bean. It must match what is printed on the
            // document, or chip authentication fails.
            BACKeySpec spec = activity.nfcReader.createKeySpec(documentData.getDocumentNumber(), session.getBirthDate(), documentData.getExpiryDate());
            activity.nfcReader.startReading(activity, spec, new NfcReadListener(activity, reader));
        }
    }

    /**
     * Expects the store to still hold a session with a document bean, since neither is checked
     * here.
     */
    public static final void onNfcReadSuccess(NfcInfoActivity activity, PassportData details, DocumentInfo chipData) {
        SecureRequestClient client = activity.registrationStore;
        EnterDataSession session = client.getDeviceInfo();
        DocumentDataEditor documentData = session.getApplyForExtendedEventBean();
        // Spec, issuer and expiry come from the session's existing bean. Surname, given names and
        // document number come from the chip.
        documentData.setDocumentSpec(session.getApplyForExtendedEventBean().getDocumentSpec());
        documentData.setIssuer(session.getApplyForExtendedEventBean().getIssuer());
        documentData.setSurname(chipData.getSurname());
        documentData.setName(chipData.getGivenNames());
        documentData.setDocumentNumber(chipData.getDocumentNumber());
        documentData.setExpiryDate(session.getApplyForExtendedEventBean().getExpiryDate());
        UserProfile profile = activity.userProfile.getUserProfile();
        documentData.setCountry(DocumentType.fromCountryCode(profile.getCountryCode()));
        documentData.setNfcData(details);
        // The bean goes back onto the session, and the session goes back into the store, before
        // navigation, so the overview screen reads the updated data.
        session.setDocumentData(documentData);
        client.setDeviceInfo(session);
        activity.startNewActivity(ScreenRoute.DATA_OVERVIEW_ACTIVITY, false);
    }

    public static final void onNfcReadFailed(NfcInfoActivity activity, ErrorCode errorCode) {
        // Posted with runOnUiThread so the progress dialog is dismissed on the UI thread,
        // whichever thread reports the failure.
        activity.runOnUiThread(new NfcProgressDismissRunnable(activity));
        // Pre-increment, so the first failure yields 1.
        int attempts = ++activity.nfcReadAttempts;
        // after the last attempt, Swedish users may be offered another document
        boolean offerAnotherDocument;
        // All three conditions must hold: this is the final attempt, the user's country resolves
        // to SWEDEN, and the document spec allows an alternative. Anything else leaves the flag
        // false.
        if (attempts == activity.maxNfcAttempts) {
            UserProfile profile = activity.userProfile.getUserProfile();
            if (DocumentType.fromCountryCode(profile.getCountryCode()) == DocumentType.SWEDEN) {
                DocumentSpec spec = activity.registrationStore.getDeviceInfo().getApplyForExtendedEventBean().getDocumentSpec();
                offerAnotherDocument = spec.allowsAlternative();
            } else {
                offerAnotherDocument = false;
            }
        } else {
            offerAnotherDocument = false;
        }
        if (offerAnotherDocument) {
            InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
            builder.setTitle(R.string.nfc_popup_nfcFailedTryAnother_title_sweden);
            builder.setDescription(R.string.nfc_popup_nfcFailedTryAnother_description_sweden);
            builder.setButtonText(R.string.nfc_popup_nfcFailedTryAnother_btn_sweden);
            builder.setLinkText(R.string.nfc_popup_nfcFailedTryAnother_link_sweden);
            // Confirm and link each go to a separate listener that receives this activity.
            builder.setConfirmListener(new TryOtherDocumentOkListener(activity));
            builder.setLinkListener(new TryOtherDocumentCancelListener(activity));
            activity.showPopup(builder.build());
        } else {
            try {
                UserProfile profile = activity.userProfile.getUserProfile();
                DocumentType country = DocumentType.fromCountryCode(profile.getCountryCode());
                // Authentication failure gets no action listener. Timeout, unsupported chip and
                // lost connection get action 0, which dismisses the dialog and replays the video.
                // Any other code gets action 1, which reopens the dialog and restarts setup. For
                // example, NFC_CONNECTION_LOST maps to action 0.
                activity.showPopup(ErrorCode.NFC_AUTHENTICATION_FAILED == errorCode ? new ErrorPopup(activity, errorCode, country, null, null)
                        : ErrorCode.NFC_READ_TIMEOUT != errorCode && ErrorCode.NFC_UNSUPPORTED_CHIP_TYPE != errorCode
                        && ErrorCode.NFC_CONNECTION_LOST != errorCode
                        ? new ErrorPopup(activity, errorCode, country, new NfcPopupListener(1, activity), null)
                        : new ErrorPopup(activity, errorCode, country, new NfcPopupListener(0, activity), null));
            } catch (Exception e) {
                // If building or showing the popup throws, nothing is shown. The exception is
                // reported under the INTERNAL_ERROR code instead.
                int code = ErrorCode.INTERNAL_ERROR.getCode();
                activity.errorReporter.report(NativeBridge.decode(29818), code, e);
            }
        }
    }

    /**
     * Starts the instruction video before returning it. Callers use it to replay the video after
     * the reader dialog closes. Throws if onCreate has not bound the view.
     */
    public static final FeidVideoView getVideoView(NfcInfoActivity activity) {
        FeidVideoView view = activity.instructionVideo;
        if (view == null) {
            Checks.throwUninitialized(NativeBridge.decode(29820));
            throw null;
        }
        view.play(NativeBridge.decode(29819));
        return view;
    }

    /**
     * Returns the bound view without starting playback, unlike getVideoView.
     */
    public static final FeidVideoView getInstructionVideo(NfcInfoActivity activity) {
        FeidVideoView view = activity.instructionVideo;
        if (view == null) {
            Checks.throwUninitialized(NativeBridge.decode(29809));
            throw null;
        }
        return view;
    }

    public static final NfcPassportReader getNfcReader(NfcInfoActivity activity) {
        return activity.nfcReader;
    }

    public static final NfcReader getFragment(NfcInfoActivity activity) {
        return activity.nfcFragment;
    }

    public static final String getLogTag(NfcInfoActivity activity) {
        return activity.logTag;
    }

    public static final Timer getTimeoutTimer(NfcInfoActivity activity) {
        return activity.timeoutTimer;
    }

    public static final TimerHelper getTimerService(NfcInfoActivity activity) {
        return activity.timerService;
    }

    public static final ScanFeedback getConnectionService(NfcInfoActivity activity) {
        return activity.connectionService;
    }

    public static final void setNfcReadAttempts(NfcInfoActivity activity, int attempts) {
        activity.nfcReadAttempts = attempts;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_nfc_info;
    }

    @Override
    public int getButtonLabelRes() {
        return R.string.nfc_plusInfoScreen_btn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup must succeed and the view must be a FeidVideoView, or the null check or the
        // cast throws.
        View view = findViewById(ViewIds.instructionVideoView);
        Checks.checkNotNullExpression(view, NativeBridge.decode(29823));
        this.instructionVideo = (FeidVideoView) view;
        // Keeps the screen on while this activity is shown.
        this.windowHelper.keepScreenOn(getWindow());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reader dialog still attached from a previous attempt is dismissed on return.
        if (this.nfcFragment.isAdded()) {
            this.nfcFragment.dismissDialog();
        }
        FeidVideoView feidVideoView = this.instructionVideo;
        if (feidVideoView == null) {
            Checks.throwUninitialized(NativeBridge.decode(29826));
            throw null;
        }
        // Resumes a video that was already started; otherwise plays it from the start.
        if (feidVideoView.isStarted()) {
            feidVideoView.resume();
        } else {
            feidVideoView.play(NativeBridge.decode(29827));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start. Closing the dialog stops the reader inside SafeRunner,
        // cancels the timeout, and replays the video through getVideoView.
        this.nfcFragment.setCloseListener(new NfcReader.CloseListener() {
            @Override
            public final void onClose() {
                new SafeRunner(() -> {
                    nfcReader.stopReading(NfcInfoActivity.this);
                    return Unit.INSTANCE;
                });
                timerService.cancelTimer(timeoutTimer);
                getVideoView(NfcInfoActivity.this);
            }
        });
    }

    @Override
    public void onPause() {
        // The timeout is cancelled before the video pauses, so it cannot fire while the screen is
        // in the background.
        this.timerService.cancelTimer(this.timeoutTimer);
        FeidVideoView feidVideoView = this.instructionVideo;
        if (feidVideoView == null) {
            Checks.throwUninitialized(NativeBridge.decode(29824));
            throw null;
        }
        feidVideoView.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        FeidVideoView feidVideoView = this.instructionVideo;
        if (feidVideoView == null) {
            Checks.throwUninitialized(NativeBridge.decode(29828));
            throw null;
        }
        feidVideoView.stop();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The analytics event is tracked after super.onBackPressed has already run.
        FeidApplication.getInstance().getAnalytics().track(AnalyticsEvent.NFC_INFO_BACK_BUTTON_CLICK);
    }

    @Override
    public void onNextPressed() {
        // The dialog is shown before setup starts, and the video is stopped only afterwards.
        this.nfcFragment.showDialog();
        new SafeRunner(new NfcSetupLambda(this));
        FeidVideoView feidVideoView = this.instructionVideo;
        if (feidVideoView == null) {
            Checks.throwUninitialized(NativeBridge.decode(29821));
            throw null;
        }
        feidVideoView.stop();
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder toolbarBuilder = new ToolbarDropdownFragment.Builder(this);
        toolbarBuilder.showBackButton();
        toolbarBuilder.showHelpButton();
        ConfigManager configManager = this.userProfile;
        Checks.checkNotNullExpression(configManager, NativeBridge.decode(29829));
        // Users with a basic account see the account-status label, an expandable header and the
        // basic-to-extended registration step. Other users see the adding-data status with a plain
        // header.
        if (configManager.hasBasicAccount()) {
            toolbarBuilder.setStatus(MediaSessionCompat.getString(R.string.header_label_status_account_status));
            toolbarBuilder.setExpandableHeader(MediaSessionCompat.getString(R.string.header_label_title_adding_data), MediaSessionCompat.getString(R.string.header_label_description_adding_data), false);
            toolbarBuilder.setRegistrationStep(UserRegistrationStep.BASIC_TO_EXTENDED_ADD_DOCUMENT);
        } else {
            toolbarBuilder.setStatus(MediaSessionCompat.getString(R.string.header_label_status_adding_data));
            toolbarBuilder.setHeader(MediaSessionCompat.getString(R.string.header_label_title_adding_data), MediaSessionCompat.getString(R.string.header_label_description_adding_data));
        }
        ToolbarDropdownFragment toolbarDropdownFragment = toolbarBuilder.build();
        // The built toolbar is also stored in the inherited toolbar field before it is returned.
        this.toolbar = toolbarDropdownFragment;
        Checks.checkNotNullExpression(toolbarDropdownFragment, NativeBridge.decode(29830));
        return toolbarDropdownFragment;
    }
}

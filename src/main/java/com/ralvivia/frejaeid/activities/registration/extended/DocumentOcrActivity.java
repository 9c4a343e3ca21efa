/*
 * Scans an identity document with the camera recognizer, copies the recognized values into the
 * shared registration session, then opens the photo preview. onCreate gets the session from the
 * request client or, after recreation, from the saved state. It then builds a recognizer bundle
 * for the session's document spec and registers this activity as the view's result listener and
 * camera listener. Scanning starts once the permission check passes, either at once in onCreate or
 * later through onRequestPermissionsResult. A timed fallback reveals a button to the manual
 * snapshot screen, and the same screen is opened when the recognizer setup or the camera fails.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.MicroblinkSDK;
import com.microblink.recognition.d;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.c;
import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.camera.CameraMaskView;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.BuildChecks;
import com.ralvivia.frejaeid.services.general.BuildType;
import com.ralvivia.frejaeid.services.general.ErrorReporter;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.frejaeid.services.general.PermissionRequester;
import com.ralvivia.frejaeid.services.general.ScanFeedback;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.io.Serializable;
import java.util.HashMap;

import app.core2.AnalyticsEvent;
import app.core2.AuthorizationRecord;
import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.DocumentDataEditor;
import app.core2.DocumentScanner;
import app.core2.DocumentSpec;
import app.core2.DocumentType;
import app.core2.EnterDataSession;
import app.core2.ErrorCode;
import app.core2.FadeAnimationFactory;
import app.core2.Function0;
import app.core2.InfoPopup;
import app.core2.InstructionsPresenter;
import app.core2.PopupType;
import app.core2.RankedItem;
import app.core2.RecognizerBundleFactory;
import app.core2.ScanResultCallback;
import app.core2.ScanStatus;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;
import kotlin.Unit;
import app.core2.ViewIds;

public final class DocumentOcrActivity
  extends BaseActivity
  implements c, ScanResultCallback
{
  private final String logTag;
  /**
   * Delay in milliseconds before the manual-mode button appears: 20000 ms is 20 seconds, counted
   * from when the runnable is posted.
   */
  private final long timeoutMillis;
  /**
   * Bundle key under which onSaveInstanceState stores the session and onCreate reads it back, so
   * both must use this same key.
   */
  private final String extraKey;
  private final ImageProcessor imageProcessor;
  private final IntentFactory navigator;
  private final RecognizerBundleFactory recognizerBundleFactory;
  private final PermissionRequester permissionHelper;
  /**
   * Source of the user profile. Its country code drives the instructions and the country written
   * on a successful scan, and its manual-mode flag decides whether the fallback button waits.
   */
  private final ConfigManager session4;
  private final BuildChecks scanController;
  private final ScanFeedback scanFeedback;
  private final InstructionsPresenter instructionsPresenter;
  private final ErrorReporter errorReporter;
  /**
   * Supplies the session for this flow; when it returns none, onCreate falls back to the saved
   * instance state.
   */
  private final SecureRequestClient activityArgs;
  /**
   * Set by startRecognizer and never cleared, so the lifecycle methods touch the recognizer only
   * after scanning has begun at least once.
   */
  private boolean scanStarted;
  /**
   * Pending fallback runnable and the handler it was posted on. Both stay null when manual mode is
   * already enabled, so onPause and onResume then post nothing.
   */
  private Runnable timeoutRunnable;
  private Handler timeoutHandler;
  /**
   * Set in onCreate, which throws if neither source has a session, so later reads expect it
   * non-null.
   */
  private EnterDataSession documentData;
  private DocumentSpec documentType;
  /**
   * Built by the factory for the document spec; k reads the scanned result from this wrapper
   * rather than from its argument.
   */
  private DocumentScanner recognizerBundle;
  private HashMap viewCache;
  
  /**
   * Every collaborator is taken from the application singleton while the activity is constructed,
   * and each lookup is checked non-null.
   */
  public DocumentOcrActivity()
  {
    String str = DocumentOcrActivity.class.getSimpleName();
    Checks.checkNotNull(str, NativeBridge.___78(3619));
    logTag = str;
    timeoutMillis = 20000L;
    extraKey = NativeBridge.___78(3620);
    FeidApplication application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(3621));
    imageProcessor = application.getImageProcessor();
    application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(3621));
    navigator = application.getIntentFactory();
    application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(3621));
    recognizerBundleFactory = application.getRecognizerBundleFactory();
    application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(3621));
    permissionHelper = application.getPermissionRequester();
    application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(3621));
    session4 = application.getConfigManager();
    application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(3621));
    scanController = application.getBuildChecks();
    application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(3621));
    scanFeedback = application.getScanFeedback();
    application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(3621));
    instructionsPresenter = application.getInstructionsPresenter();
    application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(3621));
    errorReporter = application.getErrorReporter();
    application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(3621));
    activityArgs = application.getSecureRequestClient();
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Checks.checkNotNull(activityArgs, NativeBridge.___78(3637));
    Object localObject1 = activityArgs.getEnterDataSession();
    Object localObject2 = null;
    // A session saved by onSaveInstanceState is used only when the request client has none; with
    // neither, onCreate throws right away.
    if (localObject1 == null)
    {
      if (savedInstanceState != null) {
        localObject2 = savedInstanceState.getSerializable(extraKey);
      }
      if (localObject2 == null) {
        throw new NullPointerException(NativeBridge.___78(3644));
      }
      localObject1 = localObject2;
    }
    documentData = ((EnterDataSession)localObject1);
    // The document spec read here selects the recognizer bundle, the camera mask and the template
    // image set up below.
    documentType = ((EnterDataSession)localObject1).getApplyForExtendedEventBean().getDocumentSpec();
    if (documentData == null)
    {
      
      Checks.throwUninitialized(NativeBridge.___78(3643));
      
    }
    // If the MicroblinkSDK call with the licence string throws, the user is sent to the manual
    // snapshot screen and this activity finishes before any layout or camera setup.
    try
    {
      MicroblinkSDK.c(getString(R.string.ocrScanActivity_label_microblink_licence), this);
    }
    catch (Exception ex)
    {
      startActivity(navigator.createIntent(ScreenRoute.DOCUMENT_SNAPSHOT_ACTIVITY));
      finish();
      return;
    }
    setContentView(R.layout.activity_ocr_scan);
    // A null bundle from the factory is passed to the view as null rather than dereferenced.
    recognizerBundle = recognizerBundleFactory.create(documentType);
    RecognizerRunnerView recognizerView = (RecognizerRunnerView)findCachedView(ViewIds.recognizerView);
    Checks.checkNotNull(recognizerView, NativeBridge.___78(3638));
    recognizerView.setRecognizerBundle(recognizerBundle == null ? (com.microblink.entities.recognizers.b)null : recognizerBundle.getRecognizerBundle());
    ((RecognizerRunnerView)findCachedView(ViewIds.recognizerView)).setScanResultListener(this);
    // This activity is registered as both the result listener and the camera events listener, so
    // the callbacks further down are driven by the recognizer view.
    recognizerView = (RecognizerRunnerView)findCachedView(ViewIds.recognizerView);
    Checks.checkNotNull(recognizerView, NativeBridge.___78(3638));
    recognizerView.setCameraEventsListener(this);
    // Both buttons use one listener class, and the id 0 or 1 chooses its action.
    ImageView toolbarBtnBack = (ImageView)findCachedView(ViewIds.toolbarBtnBack);
    (toolbarBtnBack).setOnClickListener(new DocumentOcrClickListener(0, this));
    TextView goToDocumentSnapshotButton = (TextView)findCachedView(ViewIds.goToDocumentSnapshotButton);
    (goToDocumentSnapshotButton).setOnClickListener(new DocumentOcrClickListener(1, this));
    // The fallback is scheduled before the permission result is known, so its delay also runs
    // while a permission prompt is on screen.
    scheduleManualModeFallback();
    CameraMaskView cameraMaskView = (CameraMaskView)findCachedView(ViewIds.cameraMaskView);
    Checks.checkNotNull(cameraMaskView, NativeBridge.___78(3639));
    cameraMaskView.setDocumentType(documentType);
    InstructionsPresenter instructions = instructionsPresenter;
    ImageView templateImageView = (ImageView)findCachedView(ViewIds.templateImageView);
    Checks.checkNotNull(templateImageView, NativeBridge.___78(3640));
    instructions.showTemplate(templateImageView, documentType);
    ImageView instructionsAnimationImageView = (ImageView)findCachedView(ViewIds.instructionsAnimationImageView);
    Checks.checkNotNull(instructionsAnimationImageView, NativeBridge.___78(3641));
    // Posting to the view runs the runnable later from the main thread's queue, after this
    // onCreate has returned.
    instructionsAnimationImageView.post(new DocumentOcrLayoutRunnable(this, instructionsAnimationImageView));
    // When the check passes at once, scanning and the instructions start now. Otherwise they wait
    // for onRequestPermissionsResult. 9098 is the request code handed to the requester.
    if (permissionHelper.ensurePermission(this, NativeBridge.___78(3642), 9098))
    {
      startRecognizer();
      ImageView instructionsAnimationImageView2 = (ImageView)findCachedView(ViewIds.instructionsAnimationImageView);
      Checks.checkNotNull(instructionsAnimationImageView2, NativeBridge.___78(3641));
      ImageView templateImageView2 = (ImageView)findCachedView(ViewIds.templateImageView);
      Checks.checkNotNull(templateImageView2, NativeBridge.___78(3640));
      playInstructionsAnimation(instructionsAnimationImageView2, templateImageView2);
    }
  }
  
  /**
   * Hands the result to the permission requester along with two outcomes. One is a callback that
   * schedules the fallback, starts the recognizer and plays the instructions; the other is a
   * missing-camera-permission popup whose button and link have their own actions. The requester
   * decides which outcome is used.
   */
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    Checks.checkParameterNotNull(permissions, NativeBridge.___78(3645));
    Checks.checkParameterNotNull(grantResults, NativeBridge.___78(3646));
    PermissionRequester permissions2 = permissionHelper;
    DocumentOcrActivity activity = this;
    // The local callback reaches the activity's private members through the enclosing instance and
    // returns Unit.INSTANCE as Function0 requires.
    final class ManualModeAndAnimationCallback 
      extends RankedItem implements Function0
    {
      public Object invoke()
      {
        scheduleManualModeFallback();
        startRecognizer();
        Object element = findCachedView(ViewIds.instructionsAnimationImageView);
        Checks.checkNotNull(element, NativeBridge.___78(13267));
        ImageView instructionsAnimationImageView = (ImageView)element;
        element = findCachedView(ViewIds.templateImageView);
        Checks.checkNotNull(element, NativeBridge.___78(13268));
        ImageView templateImageView = (ImageView)element;
        playInstructionsAnimation(instructionsAnimationImageView, templateImageView);
        return Unit.INSTANCE;
      }
      
      ManualModeAndAnimationCallback()
      {
        super(0);
      }
    }
    Function0 manualModeAndAnimationCallback = new ManualModeAndAnimationCallback();
    // The popup is built on every result, even when the requester ends up using the callback.
    InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
    builder.setTitle(R.string.popup_InternalErrorMissingCameraPermission_title);
    builder.setDescription(R.string.popup_internalErrorMissingCameraPermission_description_android);
    builder.setButtonText(R.string.oldDevice_popup_internalErrorMissingCameraPermission_btn_android);
    builder.setLinkText(R.string.oldDevice_popup_internalErrorMissingCameraPermission_link_android);
    builder.setButtonAction(new DocumentOcrLinkCallback(this));
    builder.setLinkAction(new DocumentOcrCloseCallback(this));
    InfoPopup customErrorPopup = builder.build();
    Checks.checkNotNull(customErrorPopup, NativeBridge.___78(3647));
    permissions2.handlePermissionResult(activity, requestCode, permissions, grantResults, manualModeAndAnimationCallback, customErrorPopup);
  }
  
  /**
   * Calls create and then start on the recognizer view, skipping each when the view is missing,
   * and onRestart repeats this order after onStop destroyed the view. The flag is set even without
   * a view.
   */
  private final void startRecognizer()
  {
    RecognizerRunnerView recognizerView = (RecognizerRunnerView)findCachedView(ViewIds.recognizerView);
    if (recognizerView != null) {
      recognizerView.create();
    }
    recognizerView = (RecognizerRunnerView)findCachedView(ViewIds.recognizerView);
    if (recognizerView != null) {
      recognizerView.start();
    }
    scanStarted = true;
  }
  
  /**
   * Shows the instruction image for the document spec and the user's country code, then runs a
   * fade whose end listener hides that image and reveals the template image.
   */
  private final void playInstructionsAnimation(ImageView instructionsAnimationImageView, ImageView templateImageView)
  {
    InstructionsPresenter instructions = instructionsPresenter;
    DocumentSpec type = documentType;
    Checks.checkNotNull(session4, NativeBridge.___78(3622));
    String countryCode = session4.getUserProfile().getCountryCode();
    Checks.checkNotNull(countryCode, NativeBridge.___78(3624));
    instructions.showInstructions(instructionsAnimationImageView, type, countryCode);
    InstructionsAnimationListener animationEndListener = new InstructionsAnimationListener(instructionsAnimationImageView, templateImageView);
    FadeAnimationFactory fadeAnimation = new FadeAnimationFactory(4000L, 0.0F, 0.8F, 0L);
    AnimationSet animationSet = fadeAnimation.createAnimation(animationEndListener);
    instructionsAnimationImageView.setAnimation(animationSet);
    animationSet.start();
  }
  
  /**
   * With manual mode enabled, the problem text and snapshot button are shown right away. Otherwise
   * a runnable posted timeoutMillis later shows them and logs the button-shown event. Example:
   * with manual mode off and no pause, the button appears 20000 ms after onCreate.
   */
  private final void scheduleManualModeFallback()
  {
    Checks.checkNotNull(session4, NativeBridge.___78(3625));
    boolean delayManualMode = !session4.getUserProfile().isManualModeEnabled();
    if(scanController == null) {
    	throw new NullPointerException();
    }
    BuildType.current();
    if (delayManualMode)
    {
      timeoutRunnable = new Runnable()
      {
        public final void run()
        {
          FeidApplication application = FeidApplication.getInstance();
          Checks.checkNotNull(application, NativeBridge.___78(13318));
          application.getAnalytics().track(AnalyticsEvent.OCR_SCAN_SWITCH_TO_MANUAL_MODE_BUTTON_ON_SHOW);
          showScanProblem();
          // A timeout that has run is dropped, so onResume does not schedule it again.
          timeoutRunnable = null;
        }
      };
      // Handler() binds to the looper of the calling thread; from onCreate that is the main
      // thread, so the runnable can change views directly.
      Handler newHandler = new Handler();
      newHandler.postDelayed(timeoutRunnable, timeoutMillis);
      timeoutHandler = newHandler;
    }
    else
    {
      showScanProblem();
    }
  }
  
  /**
   * Makes the problem text and the snapshot button visible, since 0 is View.VISIBLE. Nothing in
   * this class hides them again.
   */
  private final void showScanProblem()
  {
    TextView problemWithScanningTextView = (TextView)findCachedView(ViewIds.problemWithScanningTextView);
    Checks.checkNotNull(problemWithScanningTextView, NativeBridge.___78(3627));
    problemWithScanningTextView.setVisibility(0);
    TextView goToDocumentSnapshotButton = (TextView)findCachedView(ViewIds.goToDocumentSnapshotButton);
    Checks.checkNotNull(goToDocumentSnapshotButton, NativeBridge.___78(3628));
    goToDocumentSnapshotButton.setVisibility(0);
  }
  
  /**
   * Shows an info popup with the missing camera permission texts and a single button whose action
   * is a DocumentOcrFinishCallback. Unlike the permission-result popup, it has no link.
   */
  public void j()
  {
    InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
    builder.setTitle(R.string.popup_InternalErrorMissingCameraPermission_title);
    builder.setDescription(R.string.popup_internalErrorMissingCameraPermission_description_android);
    builder.setButtonText(R.string.oldDevice_popup_internalErrorMissingCameraPermission_btn_android);
    builder.setButtonAction((new DocumentOcrFinishCallback(this)));
    DocumentOcrActivity activity = this;
    InfoPopup popup = builder.build();
    activity.showPopup(popup);
  }
  
  /**
   * Reports the throwable with the camera initialisation error code, then falls back to the manual
   * snapshot screen and finishes. runOnUiThread keeps that navigation on the main thread whichever
   * thread calls this.
   */
  public void a(Throwable throwable)
  {
    Checks.checkParameterNotNull(throwable, NativeBridge.___78(3629));
    ErrorReporter reporter = errorReporter;
    String str = NativeBridge.___78(3630);
    reporter.report(str, ErrorCode.CAMERA_INITIALISATION_FAILED.getCode(), throwable);
    DocumentOcrActivity activity = this;
    Runnable action = new Runnable()
    {
      public final void run()
      {
        startActivity(navigator.createIntent(ScreenRoute.DOCUMENT_SNAPSHOT_ACTIVITY));
        finish();
      }
    };
    activity.runOnUiThread(action);
  }
  
  /**
   * These callbacks need no action on this screen and are left empty.
   */
  public void h() {}
  
  public void x() {}
  
  public void z() {}
  
  public void p(Rect[] documentRect) {}
  
  public void t(Rect[] documentRect) {}
  
  /**
   * Reads the result from the recognizer bundle wrapper. If the wrapper or its result is null,
   * nothing happens and scanning goes on. Otherwise it calls A0 on the view, vibrates, logs
   * success, fills the session and opens the photo preview.
   */
  @Override
  public void k(d scanResult)
  {
    Checks.checkParameterNotNull(scanResult, NativeBridge.___78(3631));
    DocumentScanner bundle = recognizerBundle;
    if (bundle != null)
    {
      AuthorizationRecord credentials = bundle.getResult();
      if (credentials != null)
      {
        RecognizerRunnerView recognizerView = (RecognizerRunnerView)findCachedView(ViewIds.recognizerView);
        if (recognizerView != null) {
          recognizerView.A0();
        }
        scanFeedback.vibrate();
        FeidApplication application = FeidApplication.getInstance();
        Checks.checkNotNull(application, NativeBridge.___78(3632));
        application.getAnalytics().track(AnalyticsEvent.OCR_SCAN_ON_SUCCESS);
        EnterDataSession session = documentData;
        if (session == null)
        {
          
          Checks.throwUninitialized(NativeBridge.___78(3633));
          
        }
        DocumentDataEditor documentData2 = session.getApplyForExtendedEventBean();
        // Each setter takes one value from the result: getSignature to setSurname, getKeyAlias to
        // setFirstName, getSubject to setSsn, getDocumentNumber to setDocumentNumber and
        // getTimestamp to setExpiryDate.
        documentData2.setSurname(credentials.getSignature());
        documentData2.setFirstName(credentials.getKeyAlias());
        // The country comes from the user profile's country code, not from the scanned values.
        DocumentType resolvedDocumentType = DocumentType.fromCountryCode(session4.getUserProfile().getCountryCode());
        documentData2.setCountry(resolvedDocumentType);
        documentData2.setSsn(credentials.getSubject());
        documentData2.setDocumentNumber(credentials.getDocumentNumber());
        documentData2.setExpiryDate(credentials.getTimestamp());
        ScanStatus scanStatus = new ScanStatus(true);
        documentData2.setScanStatus(scanStatus);
        // The date of birth (from getSequence) is set on the session itself, while the other
        // values, including the face template from getPayload, go to its editor.
        session.setDateOfBirth(credentials.getSequence());
        EnterDataSession session2 = documentData;
        if (session2 == null)
        {
          
          Checks.throwUninitialized(NativeBridge.___78(3633));
          
        }
        session2.getApplyForExtendedEventBean().setFaceTemplate(credentials.getPayload());
        // Navigation runs on the main thread whichever thread delivered the result, and finish
        // keeps the scanner out of the back stack.
        runOnUiThread(new Runnable()
        {
          public final void run()
          {
            startActivity(navigator.createIntent(ScreenRoute.DOCUMENT_PHOTO_PREVIEW_ACTIVITY));
            finish();
          }
        });
      }
    }
  }
  
  /**
   * Passes the opposite of the torch button's activated state and a listener to the recognizer
   * view. The button flips only when the listener reports success. Example: the button is off, so
   * true is requested; on success the button becomes activated and the torch click event is
   * logged. Turning the torch off logs nothing, and a missing view makes the click do nothing.
   */
  public final void toggleTorch(View target)
  {
    ImageView torchButton = (ImageView)findCachedView(ViewIds.torchButton);
    Checks.checkNotNull(torchButton, NativeBridge.___78(3650));
    boolean torchOn = torchButton.isActivated();
    RecognizerRunnerView recognizerView = (RecognizerRunnerView)findCachedView(ViewIds.recognizerView);
    if (recognizerView != null)
    {
      boolean newState = !torchOn;
      final class TorchStateListener 
        implements com.microblink.hardware.d
      {
        public final void a(boolean changeSuccessful)
        {
          runOnUiThread(new Runnable()
          {
            public final void run()
            {
              if (changeSuccessful)
              {
                ImageView torchButton = (ImageView)findCachedView(ViewIds.torchButton);
                if (torchButton != null) {
                  // torchOn was read before the request, so !torchOn sets the button to the state
                  // that was asked for.
                  torchButton.setActivated(!torchOn);
                }
                torchButton = (ImageView)findCachedView(ViewIds.torchButton);
                if ((torchButton != null) && 
                  (torchButton.isActivated()))
                {
                  FeidApplication application = FeidApplication.getInstance();
                  Checks.checkNotNull(application, NativeBridge.___78(25692));
                  application.getAnalytics().track(AnalyticsEvent.OCR_SCAN_TORCH_BUTTON_CLICK);
                }
              }
            }
            
          });
        }
        
      }
      final TorchStateListener listener = new TorchStateListener();
      recognizerView.M(newState, listener);
    }
  }
  
  
  
  public void onPause()
  {
    if (scanStarted)
    {
      RecognizerRunnerView recognizerView = (RecognizerRunnerView)findCachedView(ViewIds.recognizerView);
      if (recognizerView != null)
      {
        recognizerView.pause();
        
      }
    }
    // A pending manual-mode timeout is cancelled here. onResume schedules it again.
    if ((timeoutRunnable != null) && (timeoutHandler != null))
    {
      Handler handler = timeoutHandler;
      if(handler != null)
      	handler.removeCallbacks(timeoutRunnable);
    }
    super.onPause();
  }
  
  public void onResume()
  {
    super.onResume();
    if (scanStarted)
    {
      RecognizerRunnerView recognizerView = (RecognizerRunnerView)findCachedView(ViewIds.recognizerView);
      if (recognizerView != null)
      {
        recognizerView.resume();
      }
    }
    // A manual-mode timeout cancelled in onPause is scheduled again with the full delay.
    if ((timeoutRunnable != null) && (timeoutHandler != null))
    {
      timeoutHandler.removeCallbacks(timeoutRunnable);
      timeoutHandler.postDelayed(timeoutRunnable, timeoutMillis);
    }
  }

  /**
   * A recognizer that was destroyed on stop is created and started again when the screen returns.
   */
  public void onRestart()
  {
    super.onRestart();
    if (scanStarted) {
      startRecognizer();
    }
  }

  /**
   * The recognizer is destroyed on stop. The flag stays set, so onRestart starts it again.
   */
  public void onStop()
  {
    if (scanStarted)
    {
      RecognizerRunnerView recognizerView = (RecognizerRunnerView)findCachedView(ViewIds.recognizerView);
      if (recognizerView != null) {
        recognizerView.stop();
      }
      recognizerView = (RecognizerRunnerView)findCachedView(ViewIds.recognizerView);
      if (recognizerView != null) {
        recognizerView.destroy();
      }
    }
    super.onStop();
  }
  
  /**
   * Stores the session under extraKey only while its editor has no document id. Once an id is set,
   * nothing is stored, so a recreated activity then depends on the request client returning a
   * session, or onCreate throws.
   */
  public void onSaveInstanceState(Bundle outState)
  {
    Checks.checkParameterNotNull(outState, NativeBridge.___78(3648));
    EnterDataSession current = documentData;
    if (current == null)
    {
      
      Checks.throwUninitialized(NativeBridge.___78(3649));
    }
    if (current.getApplyForExtendedEventBean().getDocumentId() == null)
    {
      String key = extraKey;
      EnterDataSession data = documentData;
      if (data == null)
      {
        
        Checks.throwUninitialized(NativeBridge.___78(3649));
      }
      outState.putSerializable(key, (Serializable)data);
    }
  }
  
  /**
   * Logs the back-button event before the base class handles back.
   */
  public void onBackPressed()
  {
    FeidApplication application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(3636));
    application.getAnalytics().track(AnalyticsEvent.OCR_SCAN_BACK_BUTTON_CLICK);
    super.onBackPressed();
  }
  
  /**
   * Looks each view up once and caches it by id. A null result is stored too but reads back as
   * null, so a missing view is searched for again on every call.
   */
  public View findCachedView(int id) {
    if (viewCache == null) {
        viewCache = new HashMap();
    }
    View view = (View) viewCache.get(Integer.valueOf(id));
    if (view == null) {
        view = findViewById(id);
        viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
  

  public static ImageProcessor getImageProcessor(DocumentOcrActivity activity) {
    return activity.imageProcessor;
  }

  /** Leaves scanning for the manual snapshot screen. */
  public static void openDocumentSnapshot(DocumentOcrActivity activity) {
    activity.startActivity(activity.navigator.createIntent(ScreenRoute.DOCUMENT_SNAPSHOT_ACTIVITY));
    activity.finish();
  }
}

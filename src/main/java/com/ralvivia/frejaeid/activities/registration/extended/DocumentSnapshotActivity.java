/*
 * Camera screen that captures a photo of the document described by the session's DocumentSpec.
 * onCreate gets the enter-data session from the request client, or from the saved bundle if the
 * client has none, shows the document mask and template, and wires the back and shutter buttons
 * through DocumentSnapshotClickListener. Once camera permission is granted, either immediately or
 * later in onRequestPermissionsResult, it builds the CameraController and plays the instructions
 * animation. DocumentSnapshotImageListener then turns the captured frame into the session's
 * document photo and calls openDocumentPreview, and helper classes reach private state through the
 * static accessors at the end.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.content.Intent;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.camera.CameraMaskView;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ErrorReporter;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.frejaeid.services.general.PermissionRequester;
import com.ralvivia.frejaeid.services.general.CameraSoundPlayer;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.io.Serializable;
import java.util.HashMap;

import common.CameraController;
import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.DocumentSpec;
import app.core2.EnterDataSession;
import app.core2.EventTracker;
import app.core2.Function0;
import app.core2.InfoPopup;
import app.core2.AnalyticsEvent;
import app.core2.FadeAnimationFactory;
import app.core2.PopupType;
import app.core2.RankedItem;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;
import common.TemplateRenderer;
import app.core2.UserProfile;
import kotlin.Unit;
import app.core2.ViewIds;

public final class DocumentSnapshotActivity extends BaseActivity {
    /**
     * Bundle key used both by onSaveInstanceState to store the session and by onCreate to read it
     * back, so the two must stay in step.
     */
    private final String savedStateKey;
    /**
     * This and the following service fields are looked up once from the FeidApplication singleton
     * in the constructor and are never reassigned.
     */
    private final IntentFactory navigator;
    private final ImageProcessor settings;
    private final PermissionRequester permissionChecker;
    private final ConfigManager account;
    private final ErrorReporter captureConfig;
    private final CameraSoundPlayer snapshotRecorder;
    private final TemplateRenderer templateRenderer;
    private final SecureRequestClient sessionStore;
    /**
     * Null until onCreate assigns it; the static getSnapshotRequest fails rather than returning
     * null if it is read earlier.
     */
    private EnterDataSession snapshotRequest;
    /**
     * Read once in onCreate and reused for the camera mask, the template image and the instruction
     * image, so it is fixed for the activity's lifetime.
     */
    private DocumentSpec documentType;
    /**
     * Stays null until initCamera runs after permission is granted, which is why onPause, onResume
     * and the shutter button each check it before use.
     */
    private CameraController cameraController;
    /**
     * Created lazily by findCachedView and maps view ids to views.
     */
    private HashMap viewCache;

    @Override
    public final void onCreate(Bundle bundle) {
        // Stays null when there is no bundle, which sends the fallback below to the throw.
        Serializable serializable = null;
        super.onCreate(bundle);
        SecureRequestClient sessionStore = this.sessionStore;
        Checks.checkValue(sessionStore, NativeBridge.decodeString(20956));
        // The request client is consulted first, and the saved bundle is used only when the client
        // holds no session.
        EnterDataSession enterDataSession = sessionStore.getDeviceInfo();
        if (enterDataSession == null) {
            if (bundle != null) {
                serializable = bundle.getSerializable(this.savedStateKey);
            }
            // With neither a live session nor a saved one the screen cannot run, so onCreate
            // throws a NullPointerException.
            if (serializable == null) {
                throw new NullPointerException(NativeBridge.decodeString(20962));
            }
            enterDataSession = (EnterDataSession) serializable;
        }
        this.snapshotRequest = enterDataSession;
        int n = R.layout.activity_document_snapshot;
        // The content view must be set before the findCachedView lookups below, because they rely
        // on findViewById.
        this.setContentView(n);
        EnterDataSession enterDataSession2 = this.snapshotRequest;
        if (enterDataSession2 == null) {
            String string = NativeBridge.decodeString(20961);
            Checks.fail(string);
            throw null;
        }
        // The spec comes from the session's editor, so the mask, template and instructions all
        // follow whatever document the session describes.
        this.documentType = enterDataSession2.getApplyForExtendedEventBean().getDocumentSpec();
        CameraMaskView cameraMaskView = (CameraMaskView) this.findCachedView(ViewIds.cameraMaskView);
        Checks.checkValue(cameraMaskView, NativeBridge.decodeString(20957));
        DocumentSpec documentSpec = this.documentType;
        cameraMaskView.setDocumentType(documentSpec);
        ImageView imageView = (ImageView) this.findCachedView(ViewIds.toolbarBtnBack);
        // The back arrow and the shutter share one listener class, told apart by the first
        // constructor argument.
        imageView.setOnClickListener(new DocumentSnapshotClickListener(0, this));
        ImageButton imageButton = (ImageButton) this.findCachedView(ViewIds.takeDocumentSnapshotButton);
        imageButton.setOnClickListener(new DocumentSnapshotClickListener(1, this));
        TemplateRenderer templateRenderer = this.templateRenderer;
        ImageView imageView2 = (ImageView) this.findCachedView(ViewIds.templateImageView);
        Checks.checkValue(imageView2, NativeBridge.decodeString(20958));
        documentSpec = this.documentType;
        templateRenderer.setTemplate(imageView2, documentSpec);
        ImageView imageView3 = (ImageView) this.findCachedView(ViewIds.instructionsAnimationImageView);
        Checks.checkValue(imageView3, NativeBridge.decodeString(20959));
        ImageView imageView4 = imageView3;
        Runnable runnable = new DocumentSnapshotLayoutRunnable(this, imageView3);
        // Posted rather than run directly because getWidth and getHeight are still 0 before the
        // view is measured, which would give a zero-sized crop.
        imageView4.post(runnable);
        PermissionRequester permissionChecker = this.permissionChecker;
        // When this returns true the camera and animation are set up now; on false, setup is left
        // to GrantedAction in onRequestPermissionsResult.
        if (permissionChecker.requestPermissionIfNeeded(this, NativeBridge.decodeString(20960), 9098)) {
            this.initCamera();
            // Looked up again through the cache, which returns the same view instances found
            // above.
            imageView3 = (ImageView) this.findCachedView(ViewIds.instructionsAnimationImageView);
            Checks.checkValue(imageView3, NativeBridge.decodeString(20959));
            imageView4 = (ImageView) this.findCachedView(ViewIds.templateImageView);
            Checks.checkValue(imageView4, NativeBridge.decodeString(20958));
            this.startInstructionsAnimation(imageView3, imageView4);
        }
    }

    /**
     * Loads the instruction image for the document spec and the profile UUID into the first view,
     * then runs the fade built by FadeAnimationFactory. When the fade ends,
     * DocumentSnapshotAnimationEndListener hides that view and shows the template view. The
     * account, its profile and the UUID must all be non-null, or the checks fail before anything
     * is drawn.
     */
    private final void startInstructionsAnimation(final ImageView imageView, final ImageView imageView2) {
        TemplateRenderer templateRenderer = this.templateRenderer;
        DocumentSpec documentSpec = this.documentType;
        ConfigManager configManager = this.account;
        String string = NativeBridge.decodeString(20951);
        Checks.checkValue(configManager, string);
        UserProfile userProfile = configManager.getConfig();
        string = NativeBridge.decodeString(20952);
        Checks.checkValue(userProfile, string);
        String string2 = userProfile.getUuid();
        string = NativeBridge.decodeString(20953);
        Checks.checkValue(string2, string);
        DocumentSpec documentSpec2 = documentSpec;
        templateRenderer.setInstructions(imageView, documentSpec2, string2);
        FadeAnimationFactory fadeAnimationFactory = new FadeAnimationFactory(4000L, 0f, 0.8f, 0L);
        AnimationSet animationSet = fadeAnimationFactory.createAnimation(new DocumentSnapshotAnimationEndListener(imageView, imageView2));
        imageView.setAnimation(animationSet);
        animationSet.start();
    }

    /**
     * Builds a controller on the texture view, with DocumentSnapshotImageListener receiving
     * captured images, stores it in cameraController and returns it. Each call replaces any
     * earlier controller.
     */
    private final CameraController initCamera() {
        DocumentSnapshotImageListener mCameraImageReaderListener = new DocumentSnapshotImageListener(this);
        TextureView mTextureView = (TextureView) this.findCachedView(ViewIds.textureView);
        DocumentSnapshotActivity documentSnapshotActivity = this;
        TextureView textureView = mTextureView;
        CameraController camera2SnapshotController = new CameraController(documentSnapshotActivity, textureView, mCameraImageReaderListener, this.settings, this.captureConfig);
        this.cameraController = camera2SnapshotController;
        CameraController cameraController = this.cameraController;
        return cameraController;
    }

    @Override
    public final void onRequestPermissionsResult(int n, final String[] permissions, final int[] grantResults) {
        Checks.checkParameter(permissions, NativeBridge.decodeString(20963));
        Checks.checkParameter(grantResults, NativeBridge.decodeString(20964));
        PermissionRequester permissionChecker = this.permissionChecker;
        // Function0 returning Unit that the permission helper can invoke on grant; it calls the
        // outer activity's private methods directly.
        final class GrantedAction extends RankedItem implements Function0<Unit> {
            @Override
            public Object invoke() {
                initCamera();
                ImageView imageView = (ImageView) DocumentSnapshotActivity.this.findCachedView(ViewIds.instructionsAnimationImageView);
                Checks.checkValue(imageView, NativeBridge.decodeString(17180));
                ImageView imageView2 = (ImageView) DocumentSnapshotActivity.this.findCachedView(ViewIds.templateImageView);
                Checks.checkValue(imageView2, NativeBridge.decodeString(17181));
                startInstructionsAnimation(imageView, imageView2);
                return Unit.INSTANCE;
            }

            public GrantedAction() {
                super(0);
            }
        }

        Function0 function0 = new GrantedAction();
        InfoPopup.Builder mBuilder = new InfoPopup.Builder(PopupType.INFO);
        mBuilder.setTitleRes(R.string.popup_InternalErrorMissingCameraPermission_title);
        mBuilder.setDescriptionRes(R.string.popup_internalErrorMissingCameraPermission_description_android);
        mBuilder.setButtonTextRes(R.string.oldDevice_popup_internalErrorMissingCameraPermission_btn_android);
        mBuilder.setLinkTextRes(R.string.oldDevice_popup_internalErrorMissingCameraPermission_link_android);
        DocumentSnapshotLinkCallback mLinkListener = new DocumentSnapshotLinkCallback(this);
        // Both popup callbacks end this activity: the link callback after starting its intent, and
        // the cancel callback directly.
        mBuilder.setActionListener(mLinkListener);
        DocumentSnapshotCloseCallback mActionWindowListener = new DocumentSnapshotCloseCallback(this);
        mBuilder.setCancelListener(mActionWindowListener);
        InfoPopup mPopup = mBuilder.build();
        Checks.checkValue(mPopup, NativeBridge.decodeString(20965));
        permissionChecker.onRequestPermissionsResult(this, n, permissions, grantResults, function0, mPopup);
    }

    @Override
    public final void onPause() {
        // No controller exists when permission was never granted, so pausing is skipped.
        if (cameraController != null) {
            cameraController.pause();
        }
        // The camera is paused before super.onPause and resumed after super.onResume, so the
        // controller only runs while the activity is resumed.
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (cameraController != null) {
            cameraController.onResume();
        }
    }

    // The session is only kept in the saved state while no image has been taken yet.
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // If the image is already set and the request client later has no session, onCreate finds
        // nothing in the bundle and throws.
        Checks.checkParameter(bundle, NativeBridge.decodeString(20966));
        EnterDataSession enterDataSession = this.snapshotRequest;
        String string = NativeBridge.decodeString(20967);
        if (enterDataSession == null) {
            Checks.fail(string);
            throw null;
        }
        if (enterDataSession.getApplyForExtendedEventBean().getImage() == null) {
            String key = this.savedStateKey;
            EnterDataSession enterDataSession2 = this.snapshotRequest;
            if (enterDataSession2 == null) {
                Checks.fail(string);
                throw null;
            }
            bundle.putSerializable(key, enterDataSession2);
        }
    }

    @Override
    public final void onBackPressed() {
        // The back event is tracked only after the base class has handled back.
        super.onBackPressed();
        FeidApplication instance = FeidApplication.getInstance();
        String warning = NativeBridge.decodeString(20955);
        Checks.checkValue(instance, warning);
        EventTracker eventTracker = instance.getEventTracker();
        EventTracker eventTracker2 = eventTracker;
        AnalyticsEvent eventTracker3 = AnalyticsEvent.SNAPSHOT_DOCUMENT_BACK_BUTTON_CLICK;
        eventTracker2.track(eventTracker3);
    }

    /**
     * Looks each view up once and caches it by id. A null result is stored too, but get then
     * returns null again, so the next call retries findViewById.
     */
    public View findCachedView(int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(n));
        if (view == null) {
            view = this.findViewById(n);
            this.viewCache.put(Integer.valueOf(n), view);
        }
        return view;
    }

    /**
     * Starts the photo preview screen and finishes this one, so going back from the preview skips
     * the camera screen.
     */
    public static final void openDocumentPreview(DocumentSnapshotActivity documentSnapshotActivity) {
        IntentFactory intentFactory = documentSnapshotActivity.navigator;
        ScreenRoute route = ScreenRoute.DOCUMENT_PHOTO_PREVIEW_ACTIVITY;
        Intent intent = intentFactory.createIntent(route);
        documentSnapshotActivity.startActivity(intent);
        documentSnapshotActivity.finish();
    }

    /**
     * Fetches each service from the FeidApplication singleton and checks it for null before every
     * lookup. This runs at construction, before onCreate, so the application instance must already
     * exist.
     */
    public DocumentSnapshotActivity() {
        Class clazz = DocumentSnapshotActivity.class;
        String simpleName = clazz.getSimpleName();
        String warning = NativeBridge.decodeString(20948);
        Checks.checkValue(simpleName, warning);
        this.savedStateKey = NativeBridge.decodeString(20949);
        FeidApplication feidApplication = FeidApplication.getInstance();
        warning = NativeBridge.decodeString(20950);
        Checks.checkValue(feidApplication, warning);
        ImageProcessor imageProcessor = feidApplication.getImageProcessor();
        this.settings = imageProcessor;
        FeidApplication feidApplication2 = FeidApplication.getInstance();
        Checks.checkValue(feidApplication2, warning);
        IntentFactory intentFactory = feidApplication2.getIntentFactory();
        this.navigator = intentFactory;
        FeidApplication feidApplication3 = FeidApplication.getInstance();
        Checks.checkValue(feidApplication3, warning);
        PermissionRequester permissionChecker = feidApplication3.getPermissionChecker();
        this.permissionChecker = permissionChecker;
        FeidApplication feidApplication4 = FeidApplication.getInstance();
        Checks.checkValue(feidApplication4, warning);
        ConfigManager userSession = feidApplication4.getConfigManager();
        this.account = userSession;
        FeidApplication feidApplication5 = FeidApplication.getInstance();
        Checks.checkValue(feidApplication5, warning);
        ErrorReporter errorReporter = feidApplication5.getErrorReporter();
        this.captureConfig = errorReporter;
        FeidApplication feidApplication6 = FeidApplication.getInstance();
        Checks.checkValue(feidApplication6, warning);
        CameraSoundPlayer cameraSoundPlayer = feidApplication6.getCameraSoundPlayer();
        this.snapshotRecorder = cameraSoundPlayer;
        FeidApplication feidApplication7 = FeidApplication.getInstance();
        Checks.checkValue(feidApplication7, warning);
        TemplateRenderer templateRenderer = feidApplication7.getTemplateRenderer();
        this.templateRenderer = templateRenderer;
        FeidApplication feidApplication8 = FeidApplication.getInstance();
        Checks.checkValue(feidApplication8, warning);
        SecureRequestClient secureRequestClient = feidApplication8.getSecureRequestClient();
        this.sessionStore = secureRequestClient;
    }

    /**
     * These static accessors let the listener and runnable classes in this package read the
     * activity's private state.
     */
    public static final ImageProcessor getSettings(DocumentSnapshotActivity documentSnapshotActivity) {
        return documentSnapshotActivity.settings;
    }

    public static final CameraController getCameraController(DocumentSnapshotActivity documentSnapshotActivity) {
        return documentSnapshotActivity.cameraController;
    }

    public static final ConfigManager getAccount(DocumentSnapshotActivity documentSnapshotActivity) {
        return documentSnapshotActivity.account;
    }

    /**
     * Unlike the other accessors, this fails instead of returning null when onCreate has not yet
     * assigned the session.
     */
    public static final EnterDataSession getSnapshotRequest(DocumentSnapshotActivity documentSnapshotActivity) {
        EnterDataSession photoRequest2 = documentSnapshotActivity.snapshotRequest;
        if (photoRequest2 != null) {
            return photoRequest2;
        } else {
            String throwable = NativeBridge.decodeString(20954);
            Checks.fail(throwable);
            throw null;
        }
    }

    public static final CameraSoundPlayer getSnapshotRecorder(DocumentSnapshotActivity documentSnapshotActivity) {
        return documentSnapshotActivity.snapshotRecorder;
    }

    /**
     * Lets other classes trigger camera setup and the instructions animation the same way the
     * activity itself does.
     */
    public static final CameraController initCameraOf(DocumentSnapshotActivity documentSnapshotActivity) {
        return documentSnapshotActivity.initCamera();
    }

    public static final void startAnimationOf(DocumentSnapshotActivity documentSnapshotActivity,
                                              ImageView imageView,
                                              ImageView imageView2) {
        documentSnapshotActivity.startInstructionsAnimation(imageView, imageView2);
    }
}

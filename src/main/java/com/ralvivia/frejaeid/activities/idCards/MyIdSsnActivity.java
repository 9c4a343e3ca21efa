/*
 * Shows the user's identity screen: a QR code fetched from a server URL built from the base
 * address and the user's identity digits, plus the circular avatar, name, verified document label
 * and formatted digits. The instance initializer pulls every service from the application
 * singleton and derives the digits from the flow controller's current document before onCreate
 * runs. onCreate wires the view, starts the QR request and installs two listeners: a touch on the
 * liveness frame plays an animation at the touch point, and a click on the QR overlay hides it and
 * starts a rotating countdown. onPause cancels the running countdown through the shared timer
 * helper.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.lottie.BaseLottieAnimationView;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.AvatarStorage;
import com.ralvivia.frejaeid.services.general.DocumentTitleProvider;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.frejaeid.services.general.TimerHelper;
import com.ralvivia.frejaeid.services.general.WindowBrightness;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.HashMap;

import app.core2.AccountStatus;
import app.core2.AddressRepository;
import app.core2.AddressType;
import app.core2.AnalyticsEvent;
import shared.AnimationHelper;
import app.core2.Checks;
import app.core2.ConfigManager;
import shared.FlowController;
import app.core2.InputFocusHelper;
import shared.LivenessController;
import app.core2.TlsRequestFactory;
import app.core2.UserProfile;
import app.core2.ViewIds;

public final class MyIdSsnActivity extends ToolbarActivity {
    /**
     * Holds the class's simple name, computed once in the static initializer and returned by
     * getLogTag.
     */
    private static final String simpleName;
    /**
     * Animation view created in onCreate and replaced on each liveness touch by whatever the
     * controller returns; it stays null until onCreate has run.
     */
    private BaseLottieAnimationView livenessView;
    /**
     * Latest countdown started by startCounter; null until the first overlay click, so onPause
     * checks it before cancelling.
     */
    private CountDownTimer countDownTimer;
    /**
     * Endless rotation of the counter background; kept so a second start reuses a running animator
     * and stopCounterAnimation can cancel it.
     */
    private ObjectAnimator counterAnimator;
    private final DocumentTitleProvider documentInfo;
    private final FlowController flowController;
    private final ConfigManager session2;
    private final String qrCodeUrlFormat;
    private final AddressRepository baseUrlProvider;
    /**
     * Document value with its first two characters dropped; it feeds both the QR URL and the
     * on-screen formatted digits.
     */
    private final String ssnDigits;
    private final WindowBrightness windowDimmer;
    private final TlsRequestFactory tlsRequestFactory;
    private final TimerHelper timerManager;
    private final AnimationHelper animationHelper;
    private final ImageProcessor avatarProcessor;
    private final AvatarStorage avatarProvider;
    /**
     * Lazily created map from view id to the view found for it, filled by findCachedView.
     */
    private HashMap viewCache;

    private final LivenessController livenessController;

    static {
        String name = MyIdSsnActivity.class.getSimpleName();
        Checks.checkExpressionValueNotNull(name, NativeBridge.decryptString(8033));
        simpleName = name;
    }

    {
        // The instance initializer runs before any constructor body and before onCreate, so all
        // these final service fields are set once the activity exists; each getter is called on a
        // freshly checked application instance.
        FeidApplication app = FeidApplication.getInstance();
        Checks.checkExpressionValueNotNull(app, NativeBridge.decryptString(8034));
        session2 = app.getConfigManager();
        FeidApplication app1 = FeidApplication.getInstance();
        Checks.checkExpressionValueNotNull(app1, NativeBridge.decryptString(8034));
        avatarProvider = app1.getAvatarStorage();
        FeidApplication app2 = FeidApplication.getInstance();
        Checks.checkExpressionValueNotNull(app2, NativeBridge.decryptString(8034));
        avatarProcessor = app2.getImageProcessor();
        FeidApplication app3 = FeidApplication.getInstance();
        Checks.checkExpressionValueNotNull(app3, NativeBridge.decryptString(8034));
        documentInfo = app3.getDocumentTitleProvider();
        FeidApplication app4 = FeidApplication.getInstance();
        Checks.checkExpressionValueNotNull(app4, NativeBridge.decryptString(8034));
        baseUrlProvider = app4.getAddressRepository();
        FeidApplication app5 = FeidApplication.getInstance();
        Checks.checkExpressionValueNotNull(app5, NativeBridge.decryptString(8034));
        windowDimmer = app5.getWindowBrightness();
        FeidApplication app6 = FeidApplication.getInstance();
        Checks.checkExpressionValueNotNull(app6, NativeBridge.decryptString(8034));
        livenessController = app6.getLivenessController();
        FeidApplication app7 = FeidApplication.getInstance();
        Checks.checkExpressionValueNotNull(app7, NativeBridge.decryptString(8034));
        tlsRequestFactory = app7.getTlsRequestFactory();
        FeidApplication app8 = FeidApplication.getInstance();
        Checks.checkExpressionValueNotNull(app8, NativeBridge.decryptString(8034));
        timerManager = app8.getTimerHelper();
        FeidApplication app9 = FeidApplication.getInstance();
        Checks.checkExpressionValueNotNull(app9, NativeBridge.decryptString(8034));
        animationHelper = app9.getAnimationHelper();
        FeidApplication app10 = FeidApplication.getInstance();
        Checks.checkExpressionValueNotNull(app10, NativeBridge.decryptString(8034));
        flowController = app10.getFlowController();

        Checks.checkExpressionValueNotNull(flowController, NativeBridge.decryptString(8035));
        String str = flowController.getDocument().getValue();
        Checks.checkExpressionValueNotNull(flowController, NativeBridge.decryptString(8035));
        int intValue = flowController.getDocument().getValue().length();


        if (str == null) {
            throw new NullPointerException(NativeBridge.decryptString(8038));
        }
        // The document value carries a two-character prefix before the digits
        String substring = str.substring(2, intValue);
        Checks.checkExpressionValueNotNull(substring, NativeBridge.decryptString(8036));
        ssnDigits = substring;
        // The format is fixed here at construction, so a base URL change after this activity is
        // created does not reach it.
        qrCodeUrlFormat = baseUrlProvider.getBaseUrl() + NativeBridge.decryptString(8037);
    }

    /**
     * Replays the liveness animation at the finger position inside the liveness frame. The
     * controller receives the current view and returns the view to keep, which is stored back into
     * livenessView for the next touch. It throws if livenessView is still null, which cannot
     * happen through the listener because onCreate assigns it before installing the listener.
     */
    public static final void handleLivenessTouch(MyIdSsnActivity activity, MotionEvent motionEvent) {
        if (activity == null) {
            throw null;
        }
        // Touch coordinates are relative to the touched view, which is the liveness frame itself.
        PointF touchPoint = new PointF(motionEvent.getX(), motionEvent.getY());
        LivenessController livenessController = activity.livenessController;
        FrameLayout lottieFrameLayout = (FrameLayout) activity.findCachedView(ViewIds.liveness_lottie_frame_layout);
        Checks.checkExpressionValueNotNull(lottieFrameLayout, NativeBridge.decryptString(8039));
        BaseLottieAnimationView currentView = activity.livenessView;
        if (currentView == null) {
            Checks.throwUninitialized(NativeBridge.decryptString(8040));
            throw null;
        }
        activity.livenessView = livenessController.showAnimationAt(touchPoint, lottieFrameLayout, currentView);
    }

    /**
     * Writes text to the counter label; the label comes from the view cache, so repeated calls do
     * not search the hierarchy again.
     */
    public static final void setCounterText(MyIdSsnActivity activity, String text) {
        TextView counterText = (TextView) activity.findCachedView(ViewIds.myIdSsn_counter_text);
        Checks.checkExpressionValueNotNull(counterText, NativeBridge.decryptString(8041));
        counterText.setText(text);
    }

    /**
     * Starts a fresh two-minute countdown, ticking once per second, each time it is called. The
     * rotation is created only when none exists or the previous one is no longer started, so a
     * second click during a running rotation keeps the same animator. The overlay over the QR code
     * is hidden while counting. The new timer replaces the stored reference, so onPause cancels
     * the newest one.
     */
    public static final void startCounter(MyIdSsnActivity activity) {
        ObjectAnimator currentAnimator = activity.counterAnimator;
        if (currentAnimator == null || !currentAnimator.isStarted()) {
            AnimationHelper animationHelper = activity.animationHelper;
            ImageView counterBackground = (ImageView) activity.findCachedView(ViewIds.myIdSsn_counter_background);
            Checks.checkExpressionValueNotNull(counterBackground, NativeBridge.decryptString(8042));
            if (animationHelper == null) {
                throw null;
            }
            Checks.checkParameterNotNull(counterBackground, NativeBridge.decryptString(8043));
            // Endless full-circle rotation of the counter background
            ObjectAnimator rotation = ObjectAnimator.ofFloat(counterBackground, View.ROTATION, new float[]{0.0F, 360.0F});
            rotation.setDuration(1000L);
            rotation.setRepeatCount(-1);
            rotation.setInterpolator(new AccelerateDecelerateInterpolator());
            rotation.start();
            Checks.checkExpressionValueNotNull(rotation, NativeBridge.decryptString(8044));
            activity.counterAnimator = rotation;
        }
        RelativeLayout overlay = (RelativeLayout) activity.findCachedView(ViewIds.myIdSsn_qrCode_layout_overlay);
        Checks.checkExpressionValueNotNull(overlay, NativeBridge.decryptString(8045));
        // INVISIBLE keeps the overlay's layout space, so the QR code area does not shift when it
        // is hidden.
        overlay.setVisibility(View.INVISIBLE);
        // 120000 ms with a 1000 ms interval gives 120 ticks, one per second.
        MyIdSsnCountdownTimer timer = new MyIdSsnCountdownTimer(activity, 120000L, 1000L);
        activity.countDownTimer = timer;
        activity.timerManager.startCountDown(timer);
    }

    /**
     * Cancels the counter rotation only if an animator exists and is started; with none, nothing
     * happens. After cancel the animator is no longer started, so the next startCounter builds a
     * new one.
     */
    public static final void stopCounterAnimation(MyIdSsnActivity activity) {
        ObjectAnimator currentAnimator = activity.counterAnimator;
        if (currentAnimator != null) {
            String fieldName = NativeBridge.decryptString(8046);
            if (currentAnimator.isStarted()) {
                AnimationHelper animationHelper = activity.animationHelper;
                ObjectAnimator runningAnimator = activity.counterAnimator;
                if (runningAnimator == null) {
                    Checks.throwUninitialized(fieldName);
                    throw null;
                }
                if (animationHelper == null) {
                    throw null;
                }
                Checks.checkParameterNotNull(runningAnimator, fieldName);
                runningAnimator.cancel();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_id_ssn);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        Checks.checkExpressionValueNotNull(windowManager, NativeBridge.decryptString(8047));
        // getRealMetrics reports the full display size including system bars, so the threshold
        // below compares raw screen pixels.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        // On large screens the shared-data label is placed below the QR code instead of at the bottom
        if (displayMetrics.widthPixels >= 1080 && displayMetrics.heightPixels >= 2048) {
            RelativeLayout qrCodeLayout=(RelativeLayout) findCachedView(ViewIds.myIdSsn_qrCode_layout);
            Checks.checkExpressionValueNotNull(qrCodeLayout,NativeBridge.decryptString(8048));
            ViewGroup.LayoutParams layoutParams = qrCodeLayout.getLayoutParams();
            if (layoutParams == null) {
                throw new NullPointerException(NativeBridge.decryptString(8049));
            }
            RelativeLayout.LayoutParams sharedDataLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
            // Dropping ABOVE frees the QR layout from sitting above another view so the label can
            // be attached under it instead.
            sharedDataLayoutParams.removeRule(RelativeLayout.ABOVE);
            RelativeLayout qrCodeLayout2=(RelativeLayout) findCachedView(ViewIds.myIdSsn_qrCode_layout);
            Checks.checkExpressionValueNotNull(qrCodeLayout2,NativeBridge.decryptString(8048));
            qrCodeLayout2.setLayoutParams(sharedDataLayoutParams);
            TextView sharedDataView=(TextView) findCachedView(ViewIds.myIdSsn_label_sharedData);
            Checks.checkExpressionValueNotNull(sharedDataView,NativeBridge.decryptString(8050));
            ViewGroup.LayoutParams sharedDataViewLayoutParams = sharedDataView.getLayoutParams();
            if (sharedDataViewLayoutParams == null) {
                throw new NullPointerException(NativeBridge.decryptString(8049));
            }
            sharedDataLayoutParams = (RelativeLayout.LayoutParams) sharedDataViewLayoutParams;
            // ALIGN_PARENT_BOTTOM must be removed before adding BELOW, otherwise the label would
            // keep both constraints.
            sharedDataLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            RelativeLayout qrCodeLayout3=(RelativeLayout) findCachedView(ViewIds.myIdSsn_qrCode_layout);
            Checks.checkExpressionValueNotNull(qrCodeLayout3,NativeBridge.decryptString(8048));
            sharedDataLayoutParams.addRule(RelativeLayout.BELOW, qrCodeLayout3.getId());
            TextView sharedDataView2=(TextView) findCachedView(ViewIds.myIdSsn_label_sharedData);
            Checks.checkExpressionValueNotNull(sharedDataView2,NativeBridge.decryptString(8050));
            sharedDataView2.setLayoutParams(sharedDataLayoutParams);
        }
        // ssnDigits is the single format argument for the stored format.
        String finalQrCodeUrl = String.format(qrCodeUrlFormat, ssnDigits);
        Checks.checkExpressionValueNotNull(finalQrCodeUrl, NativeBridge.decryptString(8051));
        // The callback receives the activity and the same URL it was requested for; the result
        // handling lives in that callback.
        tlsRequestFactory.fetchRequest(new MyIdSsnQrCallback(this, finalQrCodeUrl), finalQrCodeUrl, 1500, 4);
        AvatarStorage avatarStorage=avatarProvider;
        Checks.checkExpressionValueNotNull(avatarStorage, NativeBridge.decryptString(8052));
        Bitmap avatar=avatarStorage.loadAvatar();
        // The stored avatar bitmap is converted to a circular one before display.
        Bitmap avatarCircle=avatarProcessor.toCircle(avatar);
        ((ImageView) findCachedView(ViewIds.myIdSsn_image_avatarPhoto)).setImageBitmap(avatarCircle);
        ImageView qrCode=(ImageView) findCachedView(ViewIds.myIdSsn_image_qrCode);
        Checks.checkExpressionValueNotNull(qrCode,NativeBridge.decryptString(8053));
        InputFocusHelper.prepareView(qrCode);
        ImageView avatarImage=(ImageView) findCachedView(ViewIds.myIdSsn_image_avatarPhoto);
        Checks.checkExpressionValueNotNull(avatarImage,NativeBridge.decryptString(8054));
        InputFocusHelper.prepareView(avatarImage);
        ImageView counterBackground=(ImageView) findCachedView(ViewIds.myIdSsn_counter_background);
        Checks.checkExpressionValueNotNull(counterBackground,NativeBridge.decryptString(8055));
        InputFocusHelper.prepareView(counterBackground);

        LivenessController livenessController = this.livenessController;
        FrameLayout lottieFrameLayout=(FrameLayout) findCachedView(ViewIds.liveness_lottie_frame_layout);
        Checks.checkExpressionValueNotNull(lottieFrameLayout,NativeBridge.decryptString(8056));
        // livenessView must be set before the touch listener below exists, because
        // handleLivenessTouch throws on a null view.
        livenessView = livenessController.createAnimationView(lottieFrameLayout);
        ((FrameLayout) findCachedView(ViewIds.liveness_lottie_frame_layout)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // Each touch on the frame is tracked as a liveness trigger before the animation is
                // shown.
                Checks.checkParameterNotNull(motionEvent,NativeBridge.decryptString(17255));
                FeidApplication application=FeidApplication.getInstance();
                Checks.checkExpressionValueNotNull(application,NativeBridge.decryptString(17256));
                application.getAnalyticsTracker().track(AnalyticsEvent.MY_ID_IDENTIFY_LIVENESS_TRIGGERED);
                MyIdSsnActivity.handleLivenessTouch(MyIdSsnActivity.this, motionEvent);
                // Returning false leaves the event unconsumed, so the frame's own touch handling
                // still runs.
                return false;
            }
        });
        ImageView digLogoView=(ImageView) findCachedView(ViewIds.myIdSsn_image_digLogo_layout);
        Checks.checkExpressionValueNotNull(digLogoView,NativeBridge.decryptString(8057));
        ConfigManager config2Manager=session2;
        Checks.checkExpressionValueNotNull(config2Manager, NativeBridge.decryptString(8058));
        UserProfile config=config2Manager.getConfig();
        Checks.checkExpressionValueNotNull(config,NativeBridge.decryptString(8059));
        // The logo is shown only for PLUS accounts; GONE also removes its layout space for every
        // other status.
        digLogoView.setVisibility(config.getAccountStatus() == AccountStatus.PLUS ? View.VISIBLE : View.GONE);

        TextView documentTypeView=(TextView) findCachedView(ViewIds.myIdSsn_label_documentType);
        Checks.checkExpressionValueNotNull(documentTypeView,NativeBridge.decryptString(8060));
        Object[] objArr = new Object[2];
        objArr[0] = getString(R.string.myId_openScreen_verified);
        DocumentTitleProvider documentInfo = this.documentInfo;
        Checks.checkExpressionValueNotNull(documentInfo,NativeBridge.decryptString(8061));
        objArr[1] = documentInfo.getDocumentTitle();
        // The two values, the verified text and the document title, fill the label's format string
        // in that order.
        Object[] copyOf = Arrays.copyOf(objArr, 2);
        String str = String.format(NativeBridge.decryptString(8062), copyOf);
        Checks.checkExpressionValueNotNull(str,NativeBridge.decryptString(8051));
        documentTypeView.setText(str);
        TextView nameTextView=(TextView) findCachedView(ViewIds.myIdSsn_label_nameAndSurname);
        Checks.checkExpressionValueNotNull(nameTextView,NativeBridge.decryptString(8063));
        ConfigManager session2 = this.session2;
        Checks.checkExpressionValueNotNull(session2,NativeBridge.decryptString(8058));
        UserProfile config2 = session2.getConfig();
        Checks.checkExpressionValueNotNull(config2,NativeBridge.decryptString(8064));
        String fullName=config2.getFullName();
        nameTextView.setText(fullName);
        TextView ssnTextView=(TextView) findCachedView(ViewIds.myIdSsn_label_ssn);
        Checks.checkExpressionValueNotNull(ssnTextView,NativeBridge.decryptString(8065));
        // A separator string is inserted at index 6, so 12 digits read as the first six, the
        // separator, then the last six; fewer than six digits would make insert throw.
        StringBuilder sb = new StringBuilder(ssnDigits);
        sb.insert(6, NativeBridge.decryptString(8066));
        String sb2 = sb.toString();
        Checks.checkExpressionValueNotNull(sb2,NativeBridge.decryptString(8067));
        ssnTextView.setText(sb2);
        ((RelativeLayout) findCachedView(ViewIds.myIdSsn_qrCode_layout_overlay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A click restarts the countdown and rotation through startCounter and is tracked
                // as a timer restart.
                MyIdSsnActivity.startCounter(MyIdSsnActivity.this);
                FeidApplication application=FeidApplication.getInstance();
                Checks.checkExpressionValueNotNull(application,NativeBridge.decryptString(17251));
                application.getAnalyticsTracker().track(AnalyticsEvent.MY_ID_IDENTIFY_TIMER_RESTARTED);

            }
        });
        // Brightness is raised to 1.0 for this window when the screen opens.
        this.windowDimmer.setBrightness(getWindow(), 1.0f);
        FeidApplication application=FeidApplication.getInstance();
        Checks.checkExpressionValueNotNull(application,NativeBridge.decryptString(8068));
        application.getAnalyticsTracker().track(AnalyticsEvent.MY_ID_IDENTIFY_OPENED);
        // The flow controller is told the document was opened after the analytics event is sent.
        flowController.onDocumentOpened();
        ConfigManager session22 = this.session2;
        Checks.checkExpressionValueNotNull(session22,NativeBridge.decryptString(8058));
        UserProfile config22 = session22.getConfig();
        Checks.checkExpressionValueNotNull(config22,NativeBridge.decryptString(8064));
        // The test-mode watermark is shown only for the DEMO address type; otherwise it keeps its
        // layout visibility.
        if (config22.getAddressType() == AddressType.DEMO) {
            ImageView watermarView=(ImageView) findCachedView(ViewIds.myIdSsn_image_testMode_watermark);
            Checks.checkExpressionValueNotNull(watermarView,NativeBridge.decryptString(8069));
            watermarView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Cancels the latest countdown through the timer helper before the superclass pause runs; if
     * no counter was ever started, only the superclass runs. The rotation animator is not touched
     * here.
     */
    @Override
    public void onPause() {
        CountDownTimer countdownTImerNullable = this.countDownTimer;
        if (countdownTImerNullable != null) {
            this.timerManager.cancelCountDown(countdownTImerNullable);
        }
        super.onPause();
    }

    /**
     * Static accessor exposing the activity's image processor to code outside the class.
     */
    public static final ImageProcessor getAvatarProcessor(MyIdSsnActivity activity) {
        return activity.avatarProcessor;
    }

    public static final String getLogTag() {
        return simpleName;
    }

    /**
     * The first lookup of an id calls findViewById and stores the result, and later lookups return
     * the stored view. A null result is stored as well, but because get then returns null the next
     * call searches again. The map is created on first use, so it is empty until a view is
     * requested.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onSessionEnded() {
        openTransactions();
    }

    /**
     * Adds the toolbar height to the title label's top margin so the label starts below the
     * transparent toolbar. Because it uses +=, every call adds the height again, for example 56 px
     * becoming 112 px on a second call. The existing params object is changed in place rather than
     * replaced.
     */
    @Override public void applyToolbarMargin(ViewGroup viewGroup){

        Checks.checkParameterNotNull(viewGroup,NativeBridge.decryptString(8070));
        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        TextView textView=(TextView) findCachedView(ViewIds.myIdSsn_label_title);
        Checks.checkExpressionValueNotNull(textView,NativeBridge.decryptString(8071));
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        if (layoutParams == null) {
            throw new NullPointerException(NativeBridge.decryptString(8072));
        }
        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin += toolbarHeight;

    }


    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        ConfigManager session2 = this.session2;
        Checks.checkExpressionValueNotNull(session2,NativeBridge.decryptString(8073));
        UserProfile config = session2.getConfig();
        Checks.checkExpressionValueNotNull(config,NativeBridge.decryptString(8074));
        builder.setLogotype(config.getAccountStatus());
        builder.showBackButton();
        builder.setTitleAndDescription(getString(R.string.header_label_title_myID_ssn), getString(R.string.header_label_description_myID_ssn));
        builder.setTransparent();
        builder.hideDropdown();
        ToolbarDropdownFragment toolbarDropdownFragmentA = builder.build();
        this.toolbar = toolbarDropdownFragmentA;
        Checks.checkExpressionValueNotNull(toolbarDropdownFragmentA,NativeBridge.decryptString(8075));
        return toolbarDropdownFragmentA;
    }
}

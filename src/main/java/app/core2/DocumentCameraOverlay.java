/*
 * Builds and drives the document-scan camera overlay: attachOverlay inflates the layout into the
 * camera view and looks up its instruction text, glare warning, back and torch buttons and
 * viewfinder, and the message methods then update those views. The message and glare methods post
 * their view changes to a Handler on the main looper, so that UI work runs on the main thread.
 * attachOverlay has to run before showInitialMessage, showRetryMessage or createOverlay, which
 * read the views and the ScanBoxOverlayStyle it creates.
 */
package app.core2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.viewfinder.ViewfinderShapeView;

public class DocumentCameraOverlay implements OverlayPresenter {

    /**
     * cancelPending clears everything posted here, including the delayed second step of a status
     * message.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScanSettings scanSettings;
    private ScanBoxOverlayStyle overlayResources;

    private ViewfinderAnimator viewfinderViews;
    private TextView instructionsText;
    /**
     * Null when showBackButton is false, since the torch is looked up only in that case;
     * createOverlay passes it on as it is.
     */
    private ImageView torchButton;
    private TextView glareMessage;
    private final boolean showBackButton;
    private View.OnClickListener instructionsClickListener;

    private int scanMode;

    @Override
    public void onDetach() {
    }

    /**
     * Uses the back-side splash and instructions and keeps the splash for 1000 ms before the fade
     * step.
     */
    @Override
    public void showInitialMessage() {
        showStatusMessage(
                scanSettings.backSplashMessage,
                overlayResources.backSplashDrawable,
                scanSettings.backInstructions,
                overlayResources.backInstructionsDrawable,
                1000);
    }

    /**
     * Same as showInitialMessage but with the front-side texts and drawables and a 1500 ms delay.
     */
    @Override
    public void showRetryMessage() {
        showStatusMessage(
                scanSettings.frontSplashMessage,
                overlayResources.frontSplashDrawable,
                scanSettings.frontInstructions,
                overlayResources.frontInstructionsDrawable,
                1500);
    }

    /**
     * One-shot 1500 ms timer whose onTick is unused; when it finishes it hides the glare warning
     * on the main thread.
     */
    private CountDownTimer glareHideTimer = new CountDownTimer(1500, 1500) {
        @Override
        public void onTick(final long millisUntilFinished) {
            // do nothing
        }

        @Override
        public void onFinish() {
            if (glareMessage != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        glareMessage.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    };

    @Override
    public void onFocusChanged(final boolean focusing) {
        // do nothing
    }

    @Override
    public void onTorchChanged(final boolean isTorchOn) {
        // do nothing
    }

    /**
     * Each true call cancels and restarts the timer, so the warning stays visible until 1500 ms
     * after the last glare report; false changes nothing, and the warning goes away only when the
     * timer ends.
     */
    @Override
    public void showGlareMessage(final boolean showGlare) {
        if (glareMessage != null && showGlare) {
            glareHideTimer.cancel();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    glareMessage.setVisibility(View.VISIBLE);
                }
            });
            glareHideTimer.start();
        }
    }

    @Override
    public void cancelPending() {
        // A null token removes every callback and message on this handler, pending status-message
        // steps included.
        mainHandler.removeCallbacksAndMessages(null);
        glareHideTimer.cancel();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onRecognizerState(com.microblink.view.recognition.a recognizerState) {
    }

    @Override
    public TextStyle createDefaultStyle() {
        // Each style pairs its own primary and secondary values from scanSettings with the one
        // attribute shared by all three styles.
        return new TextStyle(scanSettings.defaultStylePrimary, scanSettings.defaultStyleSecondary, scanSettings.sharedStyleAttribute);
    }

    @Override
    public TextStyle createErrorStyle() {
        return new TextStyle(scanSettings.errorStylePrimary, scanSettings.errorStyleSecondary, scanSettings.sharedStyleAttribute);
    }

    @Override
    public TextStyle createSuccessStyle() {
        return new TextStyle(scanSettings.successStylePrimary, scanSettings.successStyleSecondary, scanSettings.sharedStyleAttribute);
    }

    @Override
    public long getStartDelay() {
        return 0;
    }

    @Override
    public void attachOverlay(final Activity activity, final com.microblink.view.recognition.RecognizerRunnerView cameraView) {
        // Defaults are built only when the constructor got null, so a ScanSettings passed in by
        // the caller is kept.
        if (scanSettings == null) {
            scanSettings = new ScanSettings.Builder(activity).build();
        }
        overlayResources = new ScanBoxOverlayStyle(activity,scanMode);

        final View overlay = activity.getLayoutInflater().inflate(LayoutIds.mb_verification_document_camera_overlay, cameraView, false);

        instructionsText = (TextView) overlay.findViewById(ViewIds.documentScanInstructions);

        if (instructionsClickListener != null) {
            instructionsText.setOnClickListener(instructionsClickListener);
        }

        glareMessage = (TextView) overlay.findViewById(ViewIds.tvGlareMessage);
        glareMessage.setText(scanSettings.glareWarning);

        ImageView backButton = (ImageView) overlay.findViewById(ViewIds.defaultBackButton);
        if(!showBackButton) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setImageDrawable(overlayResources.exitScanDrawable);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.onBackPressed();
                }
            });
        }

        // the torch button is only offered together with the back button
        View torchLayout = overlay.findViewById(ViewIds.torchContainer);

        ImageView torchButtonView = null;

        // Showing the torch also hides the top margin above the viewfinder when the layout has
        // one, hence the null check.
        if (!showBackButton) {
            torchLayout.setVisibility(View.GONE);
        } else {
            View viewfinderMarginTop = overlay.findViewById(ViewIds.viewfinderMarginTop);
            if (viewfinderMarginTop != null) {
                viewfinderMarginTop.setVisibility(View.GONE);
            }
            torchButtonView = (ImageView) torchLayout.findViewById(ViewIds.defaultTorchButton);
        }
        this.torchButton = torchButtonView;


        ViewfinderShapeView roundedRectView = (ViewfinderShapeView) overlay.findViewById(ViewIds.viewfinderRectangle);
        TextView viewfinderMessage = (TextView) overlay.findViewById(ViewIds.tvCardMessage);
        ImageView viewfinderIcon = (ImageView) overlay.findViewById(ViewIds.ivCardIcon);
        viewfinderViews = new ViewfinderAnimator(roundedRectView, viewfinderMessage, viewfinderIcon);

        cameraView.addChildView(overlay, false);
    }

    /**
     * showBackButton also decides whether the torch is offered; a null listener leaves the
     * instructions text without a click handler.
     */
    public DocumentCameraOverlay(boolean showBackButton, ScanSettings scanSettings, int mode, View.OnClickListener instructionListener) {
        this.showBackButton = showBackButton;
        this.scanSettings = scanSettings;
        this.scanMode = mode;
        this.instructionsClickListener = instructionListener;
    }

    /**
     * Runs in two posted steps: first it hides the instructions, shows the splash text and icon in
     * the viewfinder, and puts cameraMessage into the instructions with cameraIcon on the right;
     * then, showMessageMillis later, it calls fadeOutAfter, whose completion callback makes the
     * instructions visible again. For example, showRetryMessage keeps the front splash for 1500
     * ms, and cancelPending during that wait drops the second step.
     */
    private void showStatusMessage(final String viewfinderMessage, final Drawable viewfinderIcon, final String cameraMessage, final Drawable cameraIcon, int showMessageMillis) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                instructionsText.setVisibility(View.INVISIBLE);
                if (viewfinderViews != null) {
                    viewfinderViews.showMessage(viewfinderMessage, viewfinderIcon, ColorResources2.mb_viewfinder_inner_splash);
                }
                instructionsText.setText(cameraMessage);
                instructionsText.setCompoundDrawablesWithIntrinsicBounds(null, null, cameraIcon, null);
            }
        });

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewfinderViews.fadeOutAfter(0, 500, new Runnable() {
                    @Override
                    public void run() {
                        if (instructionsText != null) {
                            instructionsText.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }, showMessageMillis);
    }

    @Override
    public ScanOverlay createOverlay(RecognizerRunnerView cameraView) {
        // Binds the torch button, which may be null, to the camera view with the off and on
        // drawables; overlayResources must already be set by attachOverlay.
        ScanOverlay overlay = new ScanOverlay();
        overlay.bindTorchButton(
                torchButton,
                cameraView,
                overlayResources.torchOffDrawable,
                overlayResources.torchOnDrawable);
        return overlay;
    }
}

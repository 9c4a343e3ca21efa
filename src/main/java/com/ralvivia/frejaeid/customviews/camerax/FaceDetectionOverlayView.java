/*
 * Selfie camera overlay that inflates a layout with back, camera-switch and capture buttons, an
 * instruction label and image, and an image view showing a generated mask. The mask is a bitmap
 * filled with a dark colour, with a transparent circle punched in the centre and a green ring
 * drawn only on successful detection. drawOverlay rebuilds it whenever the state is set, and once
 * after construction through a posted OverlayRefreshTask; onSizeChanged reallocates its bitmap.
 * Button clicks reach the optional Function0 callbacks through OverlayClickListener. Once the
 * state becomes FACE_DETECTION_NOT_SUCCESSFUL_TIMER_RAN_OUT, it is never replaced.
 */
package com.ralvivia.frejaeid.customviews.camerax;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.HashMap;

import app.core2.Checks;
import app.core2.Function0;
import kotlin.Unit;
import app.core2.ViewIds;

public final class FaceDetectionOverlayView extends RelativeLayout {
    private ImageButton captureButton;
    /**
     * Starts as FACE_DETECTION_NOT_SUCCESSFUL, and stops changing once it holds
     * FACE_DETECTION_NOT_SUCCESSFUL_TIMER_RAN_OUT.
     */
    private DetectionState currentFaceDetectionState;
    /**
     * This paint cuts the central circle out of the dark fill in drawOverlay.
     */
    private final Paint clearPaint;
    private Canvas overlayCanvas;
    /**
     * The overlay bitmap and its canvas are always replaced together, either lazily in drawOverlay
     * or in onSizeChanged.
     */
    private Bitmap overlayBitmap;
    private TextView instructionLabel;
    private ImageView instructionImage;
    private ImageView overlayImage;
    private Function0<Unit> onToolbarBackClickListener;
    private Function0<Unit> onCameraChangeClickListener;
    private Function0<Unit> onCaptureButtonClickListener;
    /**
     * Maps view ids to views found under this layout for findCachedView.
     */
    private HashMap viewCache;

    public enum DetectionState {
        FACE_DETECTION_SUCCESSFUL,
        FACE_DETECTION_NOT_SUCCESSFUL_TIMER_RAN_OUT,
        FACE_DETECTION_NOT_SUCCESSFUL
    }

    public FaceDetectionOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Checks.checkNotNullParameter(context, NativeBridge.getString(29237));
        Checks.checkNotNullParameter(attrs, NativeBridge.getString(29238));
        Paint paint = new Paint();
        // With SRC_OUT, a pixel under the circle keeps the source only where the destination was
        // empty, so over an opaque fill the circle comes out fully transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setColor(getResources().getColor(17170445));
        this.clearPaint = paint;
        this.currentFaceDetectionState = DetectionState.FACE_DETECTION_NOT_SUCCESSFUL;
        // The layout is inflated directly into this view, so root is the overlay itself.
        View root = RelativeLayout.inflate(context, R.layout.layout_face_detection_overlay, this);
        Checks.checkNotNullExpressionValue(root, NativeBridge.getString(29239));
        int btnBackId = ViewIds.selfie_btn_back;
        View btnBack = root.findViewById(btnBackId);
        ((ImageView) btnBack).setOnClickListener(new OverlayClickListener(0, this));
        Checks.checkNotNullExpressionValue(btnBack, NativeBridge.getString(29240));
        int cameraModeId = ViewIds.cameraModeImageView;
        View cameraModeButton = root.findViewById(cameraModeId);
        ((ImageView) cameraModeButton).setOnClickListener(new OverlayClickListener(1, this));
        Checks.checkNotNullExpressionValue(cameraModeButton, NativeBridge.getString(29241));
        int captureBtnId = ViewIds.selfie_button_capture;
        View captureBtn = root.findViewById(captureBtnId);
        ((ImageButton) captureBtn).setOnClickListener(new OverlayClickListener(2, this));
        Checks.checkNotNullExpressionValue(captureBtn, NativeBridge.getString(29242));
        this.captureButton = (ImageButton) captureBtn;
        int instructionLabelId = ViewIds.selfie_label_instruction;
        View instructionLabel = root.findViewById(instructionLabelId);
        Checks.checkNotNullExpressionValue(instructionLabel, NativeBridge.getString(29243));
        this.instructionLabel = (TextView) instructionLabel;
        int instructionImageId = ViewIds.selfie_image_instruction;
        View instructionImage = root.findViewById(instructionImageId);
        Checks.checkNotNullExpressionValue(instructionImage, NativeBridge.getString(29244));
        this.instructionImage = (ImageView) instructionImage;
        int overlayImageId = ViewIds.selfie_overlay_with_circle_holder;
        View overlayImage = root.findViewById(overlayImageId);
        Checks.checkNotNullExpressionValue(overlayImage, NativeBridge.getString(29245));
        this.overlayImage = (ImageView) overlayImage;
        // Posting delays the first drawOverlay until after the constructor returns; until then the
        // width and height are still 0, and creating the bitmap would fail.
        post(new OverlayRefreshTask(this));
    }

    /**
     * Updates the controls for the new state, redraws the mask for it, and only then stores it,
     * unless the stored state is already FACE_DETECTION_NOT_SUCCESSFUL_TIMER_RAN_OUT.
     */
    public final void setCurrentFaceDetectionState(DetectionState value) {
        Checks.checkNotNullParameter(value, NativeBridge.getString(29248));
        String instructionImageId = NativeBridge.getString(29249);
        String instructionLabelId = NativeBridge.getString(29250);
        String captureButtonId = NativeBridge.getString(29251);
        // The cases follow the declaration order of DetectionState (0 successful, 1 timer ran out,
        // 2 not successful), so reordering the enum changes this mapping.
        switch (value.ordinal()) {
            case 0: {
                ImageButton imgBtnCapture = this.captureButton;
                if (imgBtnCapture == null) {
                    // This throws when the capture button was never assigned; the same guard
                    // repeats for every view below.
                    Checks.throwUninitializedPropertyAccessException(captureButtonId);
                    throw null;
                }
                imgBtnCapture.setVisibility(View.VISIBLE);
                TextView labelInstructionSelfie = this.instructionLabel;
                if (labelInstructionSelfie == null) {
                    Checks.throwUninitializedPropertyAccessException(instructionLabelId);
                    throw null;
                }
                labelInstructionSelfie.setVisibility(View.GONE);
                ImageView imageView_instructionSelfie = this.instructionImage;
                if (imageView_instructionSelfie == null) {
                    Checks.throwUninitializedPropertyAccessException(instructionImageId);
                    throw null;
                }
                // 8 is View.GONE, so the image also gives up its layout space.
                imageView_instructionSelfie.setVisibility(8);
                break;
            }
            case 1: {
                TextView labelInstructionSelfie = this.instructionLabel;
                if (labelInstructionSelfie == null) {
                    Checks.throwUninitializedPropertyAccessException(instructionLabelId);
                    throw null;
                }
                labelInstructionSelfie.setVisibility(View.VISIBLE);
                ImageButton imgBtnCapture = this.captureButton;
                if (imgBtnCapture == null) {
                    Checks.throwUninitializedPropertyAccessException(captureButtonId);
                    throw null;
                }
                imgBtnCapture.setVisibility(View.VISIBLE);
                ImageView imageView_instructionSelfie = this.instructionImage;
                if (imageView_instructionSelfie == null) {
                    Checks.throwUninitializedPropertyAccessException(instructionImageId);
                    throw null;
                }
                // Timer ran out: the label and capture button are shown, and the image is hidden.
                imageView_instructionSelfie.setVisibility(8);
                break;
            }
            case 2: {
                ImageButton imgBtnCapture = this.captureButton;
                if (imgBtnCapture == null) {
                    Checks.throwUninitializedPropertyAccessException(captureButtonId);
                    throw null;
                }
                // Visibility 0 is VISIBLE and 4 is INVISIBLE; the button appears only if the
                // stored state has already timed out, and otherwise it is hidden but keeps its
                // space.
                imgBtnCapture.setVisibility(this.currentFaceDetectionState == DetectionState.FACE_DETECTION_NOT_SUCCESSFUL_TIMER_RAN_OUT ? 0 : 4);
                TextView labelInstructionSelfie = this.instructionLabel;
                if (labelInstructionSelfie == null) {
                    Checks.throwUninitializedPropertyAccessException(instructionLabelId);
                    throw null;
                }
                labelInstructionSelfie.setVisibility(0);
                ImageView imageView_instructionSelfie = this.instructionImage;
                if (imageView_instructionSelfie == null) {
                    Checks.throwUninitializedPropertyAccessException(instructionImageId);
                    throw null;
                }
                // The instruction image shows the reverse of the button: it is hidden after a
                // timeout and visible before one.
                imageView_instructionSelfie.setVisibility(this.currentFaceDetectionState == DetectionState.FACE_DETECTION_NOT_SUCCESSFUL_TIMER_RAN_OUT ? 4 : 0);
                break;
            }
        }
        // The mask uses the new value even when the stored state will not change below.
        drawOverlay(value);
        // For example, with the stored state timed out, setting SUCCESSFUL still shows the capture
        // button and the green ring, but the getter keeps returning the timed-out state.
        if (this.currentFaceDetectionState == DetectionState.FACE_DETECTION_NOT_SUCCESSFUL_TIMER_RAN_OUT) {
            return;
        }
        this.currentFaceDetectionState = value;
    }

    /**
     * This static entry point lets OverlayRefreshTask reach the private drawOverlay.
     */
    public static final void refreshOverlay(FaceDetectionOverlayView view, DetectionState value) {
        view.drawOverlay(value);
    }

    private final void drawOverlay(DetectionState value) {
        // Lazy allocation covers a draw that happens before onSizeChanged has created the bitmap.
        if (this.overlayBitmap == null || this.overlayCanvas == null) {
            this.overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap temp = this.overlayBitmap;
            Checks.checkNotNull(temp);
            this.overlayCanvas = new Canvas(temp);
        }
        Canvas canvas = this.overlayCanvas;
        if (canvas != null) {
            // SRC mode replaces every pixel, which erases the previous ring and cut-out before
            // they are redrawn.
            canvas.drawColor(getResources().getColor(R.color.colorIndigoDarkestOverlay), PorterDuff.Mode.SRC);
            // The centre is the bitmap's middle and the radius is half the width minus grid_3x; a
            // width of 1080 with a 48 px grid gives a radius of 492.
            canvas.drawCircle(
                canvas.getWidth() / 2,
                canvas.getHeight() / 2,
                (float)(canvas.getWidth() / 2) - getResources().getDimension(R.dimen.grid_3x),
                this.clearPaint
            );
        }
        Paint circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(10.0f);
        // Colour 0 is fully transparent, so states other than success draw an invisible ring and
        // leave only the cut-out.
        int colorRes = 0;
        if (value == DetectionState.FACE_DETECTION_SUCCESSFUL) {
            colorRes = getResources().getColor(R.color.colorGreenLight);
        }
        circlePaint.setColor(colorRes);
        Canvas canvas2 = this.overlayCanvas;
        if (canvas2 != null) {
            canvas2.drawCircle(
                canvas2.getWidth() / 2,
                canvas2.getHeight() / 2,
                (float)(canvas2.getWidth() / 2) - getResources().getDimension(R.dimen.grid_3x),
                circlePaint
            );
            Bitmap temp = this.overlayBitmap;
            Checks.checkNotNull(temp);
            canvas2.drawBitmap(temp, 0.0f, 0.0f, null);
        }
        ImageView imageView = this.overlayImage;
        if (imageView != null) {
            // The same bitmap instance is handed to the image view on every redraw.
            imageView.setImageBitmap(this.overlayBitmap);
        } else {
            Checks.throwUninitializedPropertyAccessException(NativeBridge.getString(29246));
            throw null;
        }
    }

    /**
     * Looks the id up in the cache first and falls back to findViewById; a missing view is stored
     * as null and searched for again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final DetectionState getCurrentFaceDetectionState() {
        return this.currentFaceDetectionState;
    }

    public final Function0<Unit> getOnCameraChangeClickListener() {
        return this.onCameraChangeClickListener;
    }

    public final Function0<Unit> getOnCaptureButtonClickListener() {
        return this.onCaptureButtonClickListener;
    }

    public final Function0<Unit> getOnToolbarBackClickListener() {
        return this.onToolbarBackClickListener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is reallocated only on a real size change; the new one stays blank until
        // drawOverlay runs again.
        if (w != oldw || h != oldh) {
            this.overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Bitmap temp = this.overlayBitmap;
            Checks.checkNotNull(temp);
            this.overlayCanvas = new Canvas(temp);
        }
    }

    /**
     * Enables or disables capture clicks and swaps the button background to the gray drawable when
     * disabled.
     */
    public final void setCaptureButtonClickable(boolean boYes) {
        String captureButtonId = NativeBridge.getString(29247);
        ImageButton imgBtnCapture = this.captureButton;
        if (imgBtnCapture == null) {
            Checks.throwUninitializedPropertyAccessException(captureButtonId);
            throw null;
        }
        imgBtnCapture.setClickable(boYes);
        ImageButton btn = this.captureButton;
        if (btn == null) {
            Checks.throwUninitializedPropertyAccessException(captureButtonId);
            throw null;
        }
        btn.setBackgroundResource(boYes ? R.drawable.camera_button : R.drawable.camera_button_gray);
    }

    /**
     * A null callback is allowed; the matching click then does nothing.
     */
    public final void setOnCameraChangeClickListener(Function0<Unit> value) {
        this.onCameraChangeClickListener = value;
    }

    public final void setOnCaptureButtonClickListener(Function0<Unit> value) {
        this.onCaptureButtonClickListener = value;
    }

    public final void setOnToolbarBackClickListener(Function0<Unit> value) {
        this.onToolbarBackClickListener = value;
    }
}

/*
 * Layout that paints a dark mask over its children, leaving a transparent rounded window with a
 * blue border for the document crop area. The mask is drawn once into a cached bitmap in
 * dispatchDraw, using the crop rectangle computed by the application's ImageProcessor. Later draws
 * reuse that bitmap until onLayout clears it, and the next draw then rebuilds it at the current
 * size. The document type is only stored and returned here.
 */
package com.ralvivia.frejaeid.customviews.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.DocumentSpec;
import app.core2.ResourceUtils;

public class CameraMaskView extends LinearLayout {
    private DocumentSpec documentType;
    private Bitmap maskBitmap;
    private final ImageProcessor generalService;

    public CameraMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.generalService = FeidApplication.getInstance().getImageProcessor();
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the mask bitmap lands on top of them.
        super.dispatchDraw(canvas);
        if (this.maskBitmap == null) {
            // Bitmap.createBitmap throws if the width or height is 0, so this relies on the view
            // having a size by its first draw.
            this.maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(this.maskBitmap);
            RectF rect = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
            Paint paint = new Paint(1);
            paint.setColor(ResourceUtils.getColor(getContext(), R.color.colorIndigoDarkOverlay));
            tempCanvas.drawRect(rect, paint);
            Paint paint2 = new Paint(1);
            paint2.setColor(0);
            // SRC_OUT with a fully transparent source makes every covered pixel transparent, which
            // cuts the window out of the fill instead of painting on it.
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            Paint paint3 = new Paint(1);
            paint3.setColor(ResourceUtils.getColor(getContext(), R.color.colorBlueMid));
            RectF cropRect = this.generalService.computeCropRect(getWidth(), getHeight());
            // The border is the crop rect grown by 8 px on each side and drawn before the cut-out;
            // a crop from 100 to 300 gives a border from 92 to 308, leaving an 8 px blue ring once
            // the inside is cleared.
            tempCanvas.drawRoundRect(cropRect.left - 8.0f, cropRect.top - 8.0f, cropRect.right + 8.0f, cropRect.bottom + 8.0f, 16.0f, 16.0f, paint3);
            tempCanvas.drawRoundRect(cropRect, 16.0f, 16.0f, paint2);
        }
        canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, (Paint) null);
    }

    public DocumentSpec getDocumentType() {
        return this.documentType;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The cache is dropped on every layout pass, even when nothing changed, so the mask always
        // matches the current bounds.
        this.maskBitmap = null;
    }

    public void setDocumentType(DocumentSpec documentType) {
        this.documentType = documentType;
    }
}

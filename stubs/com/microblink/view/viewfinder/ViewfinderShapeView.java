// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.view.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Viewfinder frame whose inner area is tinted with a colour and alpha. */
public class ViewfinderShapeView extends View {
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int innerColor = Color.TRANSPARENT;
    private float innerAlpha;

    public ViewfinderShapeView(Context context) {
        super(context);
    }

    public ViewfinderShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInnerColor(int color) {
        innerColor = color;
        invalidate();
    }

    public void setInnerAlpha(float alpha) {
        innerAlpha = alpha;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        innerPaint.setColor(innerColor);
        innerPaint.setAlpha(Math.round(255 * innerAlpha));
        canvas.drawRect(0, 0, getWidth(), getHeight(), innerPaint);
    }
}

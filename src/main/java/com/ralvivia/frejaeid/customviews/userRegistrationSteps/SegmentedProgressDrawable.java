/*
 * Paints a horizontal bar split into equal segments, all clipped to a rounded rectangle. It draws
 * a full-width base fill, then a fill whose width follows the drawable level, then an overlay
 * limited by a percentage, then separator bars between segments. Colours and sizes come from
 * resources in the constructor. b swaps the level-fill colour and c sets the overlay percentage
 * and colours, and both take effect on the next draw. A level change triggers that redraw through
 * onLevelChange.
 */
package com.ralvivia.frejaeid.customviews.userRegistrationSteps;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.Iterator;

import app.core2.Checks;
import app.core2.EventParam;

public final class SegmentedProgressDrawable extends Drawable {
    private final int greenColor;
    /**
     * Radius of the rounded clip; -1 turns clipping off.
     */
    private int cornerRadius;
    /**
     * Each gradient is a start and end colour pair drawn top to bottom, and equal colours give a
     * flat fill.
     */
    private EventParam<Integer, Integer> whiteGradient;
    private final int blueColor;
    private EventParam<Integer, Integer> yellowGradient;
    private int segments;
    /**
     * Overlay width as a percentage of the bar, checked to 0..100 in c; it is 0 until c is called,
     * so the overlay draws nothing.
     */
    private float fillPercent;
    private EventParam<Integer, Integer> greenGradient;
    private int separatorWidth;
    private int separatorColor;
    private final int whiteColor;
    private final int yellowColor;

    public SegmentedProgressDrawable() {
        // Two segments means a single separator.
        this(2);
    }

    public void draw(Canvas canvas) {
        Checks.checkParameterNotNull(canvas, NativeBridge.___78(23691));
        Rect bounds = this.getBounds();
        Checks.checkExpressionNotNull(bounds, NativeBridge.___78(23692));
        float width = (float)bounds.width();
        float height = (float)bounds.height();
        // The clip is built at origin 0,0 from the bounds' size, matching the drawn rectangles,
        // which also start at 0,0.
        if (this.cornerRadius != -1) {
            Path clipPath = new Path();
            RectF clipRect = new RectF((float)0, (float)0, (float)this.getBounds().width(), (float)this.getBounds().height());
            float radius = (float)this.cornerRadius;
            clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CCW);
            canvas.clipPath(clipPath);
        }

        // The level runs 0..10000, so level 5000 on a 300 px bar fills 150 px.
        float progressPerSegment = (float)this.getLevel() * width / (float)10000;
        float progress = this.fillPercent / (float)100 * width;
        // The overlay never extends past the level fill. With 150 px from the level and
        // fillPercent 60 (180 px), the overlay is cut to 150 px.
        float progressWhenWeStarted = progress > progressPerSegment ? progressPerSegment : progress;
        // Order matters: base, then level fill, then overlay, each painted over the one before.
        this.drawGradientRect(canvas, new RectF((float)0, (float)0, width, height), this.whiteGradient);
        this.drawGradientRect(canvas, new RectF((float)0, (float)0, progressPerSegment, height), this.greenGradient);
        this.drawGradientRect(canvas, new RectF((float)0, (float)0, progressWhenWeStarted, height), this.yellowGradient);
        Paint separatorPaint = new Paint(1);
        separatorPaint.setColor(this.separatorColor);
        // Example: width 300, 3 segments and separatorWidth 6 give 100 - 5.7 = 94.3. The
        // separators then cover 94.3..100.3 and 200.6..206.6.
        float segmentWidth = width / (float)this.segments - (float)this.separatorWidth * 0.95F;
        float separatorX = segmentWidth;
        ArrayList<RectF> separators = new ArrayList<>();
        // There is one separator fewer than segments, so a single segment gets no separator.
        int separatorCount = this.segments - 1;

        for (int index = 0; index < separatorCount; ++index) {
            separators.add(new RectF(separatorX, (float)0, (float)this.separatorWidth + separatorX, height));
            separatorX += (float)this.separatorWidth + segmentWidth;
        }

        Iterator<RectF> iterator = separators.iterator();

        while(iterator.hasNext()) {
            canvas.drawRect(iterator.next(), separatorPaint);
        }

    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // -3 is the PixelFormat.TRANSLUCENT value.
        return -3;
    }

    @Override
    public boolean onLevelChange(int level) {
        // Returning true tells the caller the appearance changed, and invalidateSelf schedules the
        // redraw that reads the new level.
        invalidateSelf();
        return true;
    }

    public SegmentedProgressDrawable(int segments) {
        super();

        this.segments = segments;
        Checks.checkExpressionNotNull(SegmentedProgressDrawable.class.getSimpleName(), NativeBridge.___78(23689));
        this.greenColor = MediaSessionCompat.getColor(R.color.colorGreenMid);
        this.yellowColor = MediaSessionCompat.getColor(R.color.colorYellow);
        this.whiteColor = MediaSessionCompat.getColor(R.color.colorWhite);
        this.blueColor = MediaSessionCompat.getColor(R.color.colorBlue);
        this.greenGradient = new EventParam<>(this.greenColor, this.greenColor);
        this.yellowGradient = new EventParam<>(this.yellowColor, this.yellowColor);
        this.whiteGradient = new EventParam<>(this.whiteColor, this.whiteColor);
        this.separatorColor = this.blueColor;
        // Separator width and corner radius come from the same dimension resource.
        this.separatorWidth = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_third);
        this.cornerRadius = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_third);
    }

    /**
     * Paint flag 1 is anti-aliasing. The vertical shader spans the rect's height, and every rect
     * here starts at y=0 and is as tall as the bar, so each gradient spans the bar once.
     */
    private final void drawGradientRect(Canvas canvas, RectF rect, EventParam<Integer, Integer> gradient) {
        Paint paint = new Paint(1);
        paint.setShader((Shader)(new LinearGradient((float)0, (float)0, (float)0, rect.height(), ((Number)gradient.getFirst()).intValue(), ((Number)gradient.getSecond()).intValue(), Shader.TileMode.MIRROR)));
        canvas.drawRect(rect, paint);
    }

    /**
     * Replaces the level fill with a flat colour.
     */
    public final void b(int color) {
        this.greenGradient = new EventParam<>(color, color);
    }

    /**
     * Throws IllegalArgumentException for a percent outside 0..100 before changing any state. The
     * pair's two colours are copied into a new pair for the overlay.
     */
    public final void c(float percent, EventParam<Integer, Integer> gradient) {
        if (percent < 0 || percent > 100) {
            throw new IllegalArgumentException(NativeBridge.___78(23690));
        }
        this.fillPercent = percent;
        int startColor = ((Number)gradient.component1()).intValue();
        int endColor = ((Number)gradient.component2()).intValue();
        this.yellowGradient = new EventParam<>(startColor, endColor);
    }
}

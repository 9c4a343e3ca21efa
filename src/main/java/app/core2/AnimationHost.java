package app.core2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.microblink.metadata.detection.points.DisplayablePointsDetection;

/** View over the camera preview that shows detected points and fades them out. */
public class AnimationHost extends View implements OrientationChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int initialOrientation;
    private int hostOrientation;
    private FrameListener orientation = FrameListener.ORIENTATION_UNKNOWN;
    private float[] points;

    public AnimationHost(Context context, int hostOrientation, int initialOrientation) {
        super(context);
        this.hostOrientation = hostOrientation;
        this.initialOrientation = initialOrientation;
        paint.setColor(Color.WHITE);
        // Stroke width follows screen density, rounding up: 160 dpi gives (160 + 39) / 40 = 4
        // pixels, 480 dpi gives 12.
        paint.setStrokeWidth((context.getResources().getDisplayMetrics().densityDpi + 39) / 40);
        // Round caps make each point draw as a dot.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Clears the points once their fade-out has ended. */
    public static void handleAnimationEnd(AnimationHost host) {
        host.clearDisplay();
    }

    /** Shows the points, then fades them out. */
    public void showPoints(DisplayablePointsDetection detection) {
        points = detection.a();
        // Redraws now so the points appear before the fade runs.
        invalidate();
        // The fade changes only how the view draws; the points stay set until clearDisplay removes
        // them.
        Animation fade = new AlphaAnimation(1.0f, 0.0f);
        fade.setDuration(500);
        fade.setAnimationListener(new ViewAnimationListener(this));
        startAnimation(fade);
    }

    /** Shows a detection reported by the recognizer; its points, if it carries them. */
    public void showOverlayDetection(ResultEvent detection) {
        // Detections without displayable points are ignored.
        if (detection.getResult() instanceof DisplayablePointsDetection) {
            showPoints((DisplayablePointsDetection) detection.getResult());
        }
    }

    public void setHostActivityOrientation(int hostOrientation) {
        this.hostOrientation = hostOrientation;
    }

    public void clearDisplay() {
        points = null;
        invalidate();
    }

    @Override
    public void onOrientationChanged(FrameListener orientation) {
        this.orientation = orientation;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null after clearDisplay, so nothing is drawn.
        if (points != null) {
            canvas.drawPoints(points, paint);
        }
    }
}

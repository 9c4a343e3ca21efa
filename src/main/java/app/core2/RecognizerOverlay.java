package app.core2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.microblink.geometry.Quadrilateral;
import com.microblink.geometry.a;

/**
 * Viewfinder drawn over the camera preview: a quadrilateral inset by the margin ratios, drawn by a
 * {@link QuadrilateralDrawer}, that animates when it moves to a detected position.
 */
public class RecognizerOverlay extends View implements ValueAnimator.AnimatorUpdateListener {
    private final QuadrilateralDrawer quadDrawer;
    private double marginX;
    private double marginY;
    private final int hostRotation;
    private boolean movable;
    private long duration = 200;
    private Dimensions onSizeChangedListener;
    private Quadrilateral current;
    private Quadrilateral startValue;
    private Quadrilateral endValue;
    private ValueAnimator animator;
    private final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Snaps to endValue when an animation ends, so the overlay rests on the latest target
            // even if a newer moveTo replaced it mid-animation.
            current = endValue;
            invalidate();
        }
    };

    public RecognizerOverlay(Context context, QuadrilateralDrawer quadDrawer, double marginX, double marginY, int hostRotation) {
        super(context);
        this.quadDrawer = quadDrawer;
        this.marginX = marginX;
        this.marginY = marginY;
        this.hostRotation = hostRotation;
    }

    /**
     * These static accessors expose the private animation state to code that holds only the
     * overlay.
     */
    public static ValueAnimator getAnimator(RecognizerOverlay overlay) {
        return overlay.animator;
    }

    public static void setAnimator(RecognizerOverlay overlay, ValueAnimator animator) {
        overlay.animator = animator;
    }

    public static Quadrilateral getStartValue(RecognizerOverlay overlay) {
        return overlay.startValue;
    }

    public static Quadrilateral getEndValue(RecognizerOverlay overlay) {
        return overlay.endValue;
    }

    public static long getDuration(RecognizerOverlay overlay) {
        return overlay.duration;
    }

    public static Animator.AnimatorListener getAnimatorListener(RecognizerOverlay overlay) {
        return overlay.animatorListener;
    }

    public QuadrilateralDrawer getQuadDrawer() {
        return quadDrawer;
    }

    public int getHostRotation() {
        return hostRotation;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public void setAnimationDuration(long duration) {
        this.duration = duration;
    }

    public void setOnSizeChangedListener(Dimensions listener) {
        onSizeChangedListener = listener;
    }

    /** Sets the horizontal and vertical margins, as fractions of the view's size. */
    public void setRatios(double marginX, double marginY) {
        this.marginX = marginX;
        this.marginY = marginY;
        // Moves to the new resting position, animated if the overlay is movable and already has a
        // position.
        moveTo(getDefaultQuadrilateral());
    }

    /** Moves the viewfinder to the given position, animated; a fixed viewfinder stays where it is. */
    public void moveTo(Quadrilateral target) {
        // A null target is ignored and the position stays as it is.
        if (target == null) {
            return;
        }
        // A first position, or any move of a non-movable overlay that already has a target, is
        // applied at once without animation.
        if (current == null || (!movable && endValue != null)) {
            current = target;
            endValue = target;
            invalidate();
            return;
        }
        // The animation is started later through post, on the view's thread; startValue and
        // endValue are set before it is queued.
        startValue = current;
        endValue = target;
        post(new ScanAnimationStarter(this));
    }

    /** The resting position: the view inset by the margins. */
    public Quadrilateral getDefaultQuadrilateral() {
        // Before layout the size is 0 and every corner is (0, 0). For example, 1000 × 600 with
        // margins 0.1 and 0.2 gives left 100, top 120, right 900 and bottom 480. Margins above 0.5
        // make left pass right and top pass bottom.
        float width = getWidth();
        float height = getHeight();
        float left = (float) (marginX * width);
        float top = (float) (marginY * height);
        float right = width - left;
        float bottom = height - top;
        return new Quadrilateral(new a(left, top), new a(right, top), new a(left, bottom), new a(right, bottom));
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Quadrilateral values; anything else fails this cast.
        current = (Quadrilateral) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (onSizeChangedListener != null) {
            // The listener hears the new size before the position is reset.
            onSizeChangedListener.onResize(width, height);
        }
        // A resize snaps back to the resting position without animation, dropping any detected
        // position.
        current = getDefaultQuadrilateral();
        endValue = current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a size change or moveTo has set a position.
        if (current != null) {
            quadDrawer.draw(current, canvas);
        }
    }
}

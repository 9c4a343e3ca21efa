package com.ralvivia.frejaeid.customviews.expandableComponent;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import kotlin.Unit;
import support.BinaryFunction;

/** A container that shows its content partly or fully: expansion 0 hides it, 1 shows all of it, animated in between. */
public class ExpandableLayout extends FrameLayout {
    /** Where the layout is between collapsed and expanded. */
    public enum State {
        COLLAPSED,
        COLLAPSING,
        EXPANDING,
        EXPANDED
    }

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Animation length in milliseconds, the unit ValueAnimator.setDuration takes.
     */
    private int duration = 300;
    private float expansion;
    /**
     * How far children slide against the expansion, 0 to 1. At 0 they do not slide.
     */
    private float parallax;
    private int orientation = VERTICAL;
    private State state = State.COLLAPSED;
    private ValueAnimator animator;
    private BinaryFunction<? super Float, ? super State, Unit> updateHandler;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Takes HORIZONTAL or VERTICAL. onMeasure treats any other value as VERTICAL.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public void setParallax(float parallax) {
        // Out-of-range values are clamped: 1.5 becomes 1 and -0.2 becomes 0.
        this.parallax = Math.max(0f, Math.min(1f, parallax));
    }

    public float getExpansion() {
        return expansion;
    }

    public State getState() {
        return state;
    }

    public boolean isExpanded() {
        // A layout that is still opening counts as expanded, so a toggle during the animation
        // reverses it.
        return state == State.EXPANDING || state == State.EXPANDED;
    }

    public void setOnExpansionUpdateHandler(BinaryFunction<? super Float, ? super State, Unit> handler) {
        this.updateHandler = handler;
    }

    /** Sets how much is shown, 0 to 1, and reports the new state. */
    public void setExpansion(float expansion) {
        // An equal value changes nothing and does not call the update handler.
        if (this.expansion == expansion) {
            return;
        }
        float delta = expansion - this.expansion;
        // The ends 0 and 1 set their state whichever way the change goes. In between, the sign of
        // the change decides, and after the early return it is never 0.
        if (expansion == 0f) {
            state = State.COLLAPSED;
        } else if (expansion == 1f) {
            state = State.EXPANDED;
        } else if (delta < 0) {
            state = State.COLLAPSING;
        } else if (delta > 0) {
            state = State.EXPANDING;
        }
        // Only a fully collapsed layout is GONE, so it takes no space and gets no touches.
        setVisibility(state == State.COLLAPSED ? View.GONE : View.VISIBLE);
        this.expansion = expansion;
        if (parallax > 0) {
            // Example: expansion 0.25 with parallax 0.5 gives offset 0.375, so a child 200 px tall
            // moves up 75 px. At expansion 1 the offset is 0 and children sit in place.
            float offset = (1f - expansion) * parallax;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (orientation == HORIZONTAL) {
                    child.setTranslationX(-child.getWidth() * offset);
                } else {
                    child.setTranslationY(-child.getHeight() * offset);
                }
            }
        }
        // onMeasure scales the size by the new expansion, so every step needs a new layout pass.
        requestLayout();
        if (updateHandler != null) {
            updateHandler.invoke(expansion, state);
        }
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void toggle(boolean animate) {
        setExpanded(!isExpanded(), animate);
    }

    /** Toggles with animation unless the default-argument mask says the caller gave {@code animate} (bit 0 clear). */
    public static void toggleWithDefaults(ExpandableLayout layout, boolean animate, int defaultMask) {
        layout.toggle((defaultMask & 1) != 0 || animate);
    }

    public void setExpanded(boolean expand, boolean animate) {
        float target = expand ? 1f : 0f;
        // Cancelling first keeps an earlier animation from overwriting the new target.
        if (animator != null) {
            animator.cancel();
        }
        // Without animation the expansion jumps straight to 0 or 1.
        if (!animate) {
            setExpansion(target);
            return;
        }
        // The animation starts from the current expansion, so a reversal mid-way continues from
        // where it is. It still runs for the full duration.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ExpansionUpdater(this, 0));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (orientation == HORIZONTAL) {
            // Example: a measured width of 400 at expansion 0.5 gives 200. The other side keeps
            // its measured size.
            setMeasuredDimension(Math.round(width * expansion), height);
        } else {
            setMeasuredDimension(width, Math.round(height * expansion));
        }
    }
}

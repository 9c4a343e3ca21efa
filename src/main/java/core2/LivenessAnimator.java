package core2;

import android.graphics.PointF;
import android.widget.FrameLayout;

import com.ralvivia.frejaeid.customviews.lottie.BaseLottieAnimationView;
import com.ralvivia.frejaeid.general.FeidApplication;

/**
 * The liveness animation on the peer-to-peer ID card: a tap plays a sound and an animation where
 * the finger touched. Works through the app's {@link app.core2.LivenessAnimator}.
 */
public class LivenessAnimator {
    private app.core2.LivenessAnimator animator;

    /**
     * Built on first use and reused afterwards. It is not synchronized, so call it from one
     * thread.
     */
    private app.core2.LivenessAnimator animator() {
        if (animator == null) {
            FeidApplication app = FeidApplication.getInstance();
            animator = new app.core2.LivenessAnimator(app.getAppContext(), app.getCameraSoundPlayer());
        }
        return animator;
    }

    /** Adds the animation view to the layout and returns it. */
    public BaseLottieAnimationView createAnimation(FrameLayout layout) {
        return animator().addAnimationView(layout);
    }

    /** Plays the animation at the point and returns the fresh view for the next tap. */
    public BaseLottieAnimationView playAt(PointF point, FrameLayout layout, BaseLottieAnimationView view) {
        // Pass in the view returned by the previous call. Each call returns the view to use for
        // the next tap.
        return animator().playAt(point, layout, view);
    }
}

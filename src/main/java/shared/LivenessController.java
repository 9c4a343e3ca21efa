package shared;

import android.graphics.PointF;
import android.widget.FrameLayout;

import com.ralvivia.frejaeid.customviews.lottie.BaseLottieAnimationView;

import core2.LivenessAnimator;

/** The liveness animation on the SSN ID card; the same animation as the peer-to-peer card. */
public class LivenessController {
    /**
     * Each controller has its own animator, bound on first use to the application's context and
     * sound player.
     */
    private final LivenessAnimator animator = new LivenessAnimator();

    public BaseLottieAnimationView createAnimationView(FrameLayout layout) {
        return animator.createAnimation(layout);
    }

    /**
     * Pass back the view returned by the previous call.
     */
    public BaseLottieAnimationView showAnimationAt(PointF point, FrameLayout layout, BaseLottieAnimationView view) {
        return animator.playAt(point, layout, view);
    }
}

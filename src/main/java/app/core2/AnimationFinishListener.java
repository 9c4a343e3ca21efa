/*
 * Removes the view with the stored id from the stored layout when an animation ends.
 */
package app.core2;

import android.widget.FrameLayout;

import com.ralvivia.frejaeid.customviews.lottie.OnAnimationFinishListener;

public final class AnimationFinishListener implements OnAnimationFinishListener {
    public final FrameLayout layout;
    public final int viewId;

    public AnimationFinishListener(FrameLayout frameLayout, int i) {
        this.layout = frameLayout;
        this.viewId = i;
    }

    @Override
    public final void onAnimationFinished() {
        FrameLayout frameLayout = this.layout;
        // The id is looked up only at finish time, so the view must still be a child of this
        // layout then.
        frameLayout.removeView(frameLayout.findViewById(this.viewId));
    }
}

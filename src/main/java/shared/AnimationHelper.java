package shared;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/** Animations of the ID card screens. */
public class AnimationHelper {

    /** An endless full turn of the view, once a second. */
    public ObjectAnimator rotateForever(View view) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        rotation.setDuration(1000L);
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotation.start();
        return rotation;
    }
}

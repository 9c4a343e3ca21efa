package app.core2;

import android.view.animation.Animation;

/** Source of animation events: start, end and repeat. */
public interface EventSource extends Animation.AnimationListener {
}

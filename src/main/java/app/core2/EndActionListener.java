/*
 * Animator listener that runs a stored Runnable each time an animation reports its end. A null
 * Runnable makes that callback do nothing, and the other callbacks keep the adapter's empty
 * defaults.
 */
package app.core2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndActionListener extends AnimatorListenerAdapter {
    public final Runnable endAction;

    public EndActionListener(Runnable endAction) {
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if(this.endAction != null) {
            this.endAction.run();
        }

    }
}

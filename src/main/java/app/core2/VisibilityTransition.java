package app.core2;

import androidx.transition.Visibility;

/** A {@link Visibility} transition whose cancel() its overlay listener may call. */
public abstract class VisibilityTransition extends Visibility {

    /**
     * Overridden only to make cancel() public, so code outside the transition's subclasses can
     * call it.
     */
    @Override
    public void cancel() {
        super.cancel();
    }
}

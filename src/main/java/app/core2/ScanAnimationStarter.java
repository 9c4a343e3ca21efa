/*
 * Restarts the overlay's animation: it stops any running animator, builds a new ValueAnimator
 * between the overlay's start and end values, configures it and starts it.
 */
package app.core2;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class ScanAnimationStarter
implements Runnable {
    public final RecognizerOverlay owner;

    public ScanAnimationStarter(RecognizerOverlay recognizerOverlay) {
        this.owner = recognizerOverlay;
    }

    @Override
    public final void run() {
        // Cancel first so the old animator stops delivering updates before its field is replaced.
        if (RecognizerOverlay.getAnimator(this.owner) != null) {
            RecognizerOverlay.getAnimator(this.owner).cancel();
        }
        RecognizerOverlay.setAnimator(this.owner, ValueAnimator.ofObject(new com.microblink.geometry.c(), RecognizerOverlay.getStartValue(this.owner), RecognizerOverlay.getEndValue(this.owner)));
        RecognizerOverlay.getAnimator(this.owner).setDuration(RecognizerOverlay.getDuration(this.owner));
        RecognizerOverlay.getAnimator(this.owner).setInterpolator(new AccelerateDecelerateInterpolator());
        // The overlay receives each animation frame as the update listener, and the separate
        // animator listener receives lifecycle events.
        RecognizerOverlay.getAnimator(this.owner).addUpdateListener(this.owner);
        RecognizerOverlay.getAnimator(this.owner).addListener(RecognizerOverlay.getAnimatorListener(this.owner));
        RecognizerOverlay.getAnimator(this.owner).start();
    }
}

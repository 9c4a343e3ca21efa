/*
 * Keeps an overlay view in step with a visibility transition: pausing takes it out of the scene
 * root's overlay, resuming puts it back or cancels, and ending cleans up.
 */
package app.core2;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public class OverlayTransitionListener
extends TransitionListenerAdapter {
    public final View mOverlayView;
    public final View mOriginalView;
    public final ViewGroup mSceneRoot;
    public final VisibilityTransition transition;

    public OverlayTransitionListener(VisibilityTransition transition, ViewGroup viewGroup, View overlayView, View originalView) {
        this.transition = transition;
        this.mSceneRoot = viewGroup;
        this.mOverlayView = overlayView;
        this.mOriginalView = originalView;
    }

    @Override
    public void onTransitionPause(Transition imageMetadataHolder) {
        new OverlayHost(this.mSceneRoot).remove(this.mOverlayView);
    }

    @Override
    public void onTransitionResume(Transition imageMetadataHolder) {
        // Re-adds only when the view is detached; if it already has a parent, the transition is
        // cancelled instead.
        if (this.mOverlayView.getParent() == null) {
            new OverlayHost(this.mSceneRoot).add(this.mOverlayView);
        } else {
            this.transition.cancel();
        }
    }

    @Override
    public void onTransitionEnd(Transition imageMetadataHolder) {
        // The tag is cleared before removal so the original view keeps no link to the overlay
        // view.
        this.mOriginalView.setTag(androidx.transition.R.id.save_overlay_view, null);
        new OverlayHost(this.mSceneRoot).remove(this.mOverlayView);
        // Unregistering last means this listener gets no further callbacks from the finished
        // transition.
        imageMetadataHolder.removeListener(this);
    }
}

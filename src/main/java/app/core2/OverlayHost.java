package app.core2;

import android.view.View;
import android.view.ViewGroup;

/** Adds views to and removes them from a scene root's overlay, where they draw above its children. */
public final class OverlayHost {
    private final ViewGroup sceneRoot;

    public OverlayHost(ViewGroup sceneRoot) {
        this.sceneRoot = sceneRoot;
    }

    public void add(View view) {
        // Overlay views draw above the children but take no part in layout, so the caller sets
        // their bounds.
        sceneRoot.getOverlay().add(view);
    }

    public void remove(View view) {
        sceneRoot.getOverlay().remove(view);
    }
}

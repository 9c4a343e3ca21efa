package app.core2;

import android.view.View;

/** Told when a view is attached to or detached from its window. */
public interface ViewListener {
    /**
     * Receives the view that was attached, not its window.
     */
    void onAttached(View view);

    void onDetached(View view);
}

package app.core2;

import android.view.View;

/** Reacts to the state changes that a {@link ViewStateBinder} sends to its view. */
public interface ViewStateListener {
    /** Moves the view towards the given progress over the given time in milliseconds. */
    void applyTime(View view, float progress, long duration);

    /** Sets the view at the given progress at once. */
    void applyValue(View view, float progress);

    /** Tells of the view's size; most listeners need nothing from it. */
    default void applySize(View view, int width, int height) {
    }
}

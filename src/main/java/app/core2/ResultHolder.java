package app.core2;

import android.app.Activity;

/** Holds the activity and the overlay resource that a recognizer shows its results with, until cleared. */
public final class ResultHolder {
    private Activity activity;
    private int overlayResId;

    /**
     * Replaces any earlier binding; both values stay until clear.
     */
    public void bind(Activity activity, int overlayResId) {
        this.activity = activity;
        this.overlayResId = overlayResId;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getOverlayResId() {
        return overlayResId;
    }

    /** Drops the activity, so that it is not kept after it is destroyed. */
    public void clear() {
        this.activity = null;
        // 0 stands for no overlay, since Android never issues 0 as a resource id.
        this.overlayResId = 0;
    }
}

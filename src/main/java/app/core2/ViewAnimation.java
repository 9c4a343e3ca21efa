package app.core2;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** A set of view binders sized to a host view, moved together through a progress key. */
public abstract class ViewAnimation {
    protected int width;
    protected int height;
    protected final List<ViewStateBinder> binders = new ArrayList<>();

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Finds the views in the given group and builds the binders. */
    public abstract void initViews(ViewGroup viewGroup);

    public void attachTo(ViewGroup viewGroup) {
        binders.clear();
        initViews(viewGroup);
        for (ViewStateBinder binder : binders) {
            binder.notifyWithSize(0, width, height);
        }
    }

    /** Sets every binder's views at the given progress of the key at once. */
    public void setProgress(int key, float progress) {
        for (ViewStateBinder binder : binders) {
            binder.notifyWithFloat(key, progress);
        }
    }

    /** Animates every binder's views to the given progress of the key over the duration. */
    public void animate(int key, float progress, long duration) {
        for (ViewStateBinder binder : binders) {
            binder.notifyWithTime(key, progress, duration);
        }
    }
}

package app.core2;

import android.view.View;
import android.view.ViewTreeObserver;

import app.core.NativeBridge;

/**
 * A shim for attaching a one-shot pre-draw listener to a view.
 * <p>
 * This class attaches to a View and keeps a reference to its current
 * {@link ViewTreeObserver}, refreshed on
 * {@link View.OnAttachStateChangeListener#onViewAttachedToWindow}.
 * <p>
 * When the pre-draw listener is triggered, it removes itself and runs the given runnable.
 */

public final class PreDrawListener
    implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    private final View view;

    private final Runnable listener;

    private ViewTreeObserver observer;

    private PreDrawListener(View view, Runnable listener) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.listener = listener;
    }

    /**
     * Attaches a global pre-draw listener to the given view.
     *
     * @param view view to attach to, must not be null.
     * @param listener the listener to invoke.
     */
    public static PreDrawListener attach(View view, Runnable listener) {
        if (view == null) {
            throw new NullPointerException(NativeBridge.___78(24964));
        }
        PreDrawListener result = new PreDrawListener(view, listener);
        view.getViewTreeObserver().addOnPreDrawListener(result);
        view.addOnAttachStateChangeListener(result);
        return result;
    }

    /** Removes the pre-draw listener and the attach state listener. */
    public void removeListeners() {
        ViewTreeObserver currentObserver = observer.isAlive() ? observer : view.getViewTreeObserver();
        currentObserver.removeOnPreDrawListener(this);
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        removeListeners();
        listener.run();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        observer = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        removeListeners();
    }
}

/*
 * Forwards fragment-style lifecycle calls to a delegate that may not exist yet. While the delegate
 * is null, calls that start work become DelegateCallback objects in a queue, any saved-state
 * bundle is merged into savedState, and initDelegate is asked again for the delegate. Teardown
 * calls instead trim the queue by state number. The static methods let code outside this class set
 * the delegate, clear savedState and read the queue. If onCreateView still has no delegate after
 * dispatching, it builds a fallback view that shows an availability error.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class LifecycleDelegate<T extends LifecycleTarget> {

    /**
     * Stays null until setDelegate stores a target; every lifecycle method branches on it.
     */
    private T delegate = null;

    /**
     * Subclasses create the delegate and report it to the listener. It is called on every dispatch
     * that finds the delegate null, so it can run more than once.
     */
    public abstract void initDelegate(DelegateCreatedListener<T> listener);

    /**
     * Created once per instance; the same listener is passed to every initDelegate call.
     */
    private final DelegateCreatedListener<T> callback = new DelegateCreatedHandler(this);
    /**
     * Holds the bundles received before a delegate exists: the first one cloned, later ones merged
     * in. onSaveInstanceState writes it out while there is no delegate.
     */
    private Bundle savedState;

    /**
     * onDelegateReady performs the deferred call on the delegate. getState gives the number that
     * trimPending compares to decide what to drop.
     */
    interface DelegateCallback {
        void onDelegateReady(LifecycleTarget target);

        int getState();
    }

    /**
     * The FrameLayout is returned in every case. The queued ViewContentUpdater receives it, so
     * content can be placed in it now or once the delegate arrives.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstanceState) {
        final FrameLayout layout = new FrameLayout(inflater.getContext());
        dispatchOrQueue(savedInstanceState,
                new ViewContentUpdater(this, layout, inflater, vg, savedInstanceState));

        // A delegate that is still null means initDelegate did not report one during the dispatch
        // above, so an error message and an optional resolution button are shown instead.
        if (this.delegate == null) {

            final GoogleAvailability gpsManager = GoogleAvailability.getInstance();

            Context context = layout.getContext();

            int errorCode = gpsManager.getErrorCode(context);

            String titleText = com.google.android.gms.common.internal.zac.zad(context, errorCode);

            String buttonText = com.google.android.gms.common.internal.zac.zac(context, errorCode);

            LinearLayout container = new LinearLayout(layout.getContext());
            container.setOrientation(LinearLayout.VERTICAL);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            container.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));

            layout.addView(container);

            TextView errorView = new TextView(layout.getContext());
            errorView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            errorView.setText(titleText);
            container.addView(errorView);

            Intent intent = gpsManager.getResolutionIntent(context, errorCode, null);
            // The button is added only when a resolution intent exists; otherwise only the message
            // is shown.
            if (intent != null) {

                Button actionButton = new Button(context);
                actionButton.setId(android.R.id.button1);

                actionButton.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                actionButton.setText(buttonText);

                container.addView(actionButton);

                actionButton.setOnClickListener(new IntentLauncher(context, intent));
            }
        }

        return layout;
    }

    /**
     * Always returns null after clearing the merged bundle.
     */
    public static Bundle clearSavedState(LifecycleDelegate helper) {
        helper.savedState = null;
        return null;
    }

    public static LifecycleTarget setDelegate(LifecycleDelegate helper, LifecycleTarget target) {
        helper.delegate = target;
        return target;
    }

    /**
     * Can return null when nothing has been queued yet, because the list is created lazily.
     */
    public static LinkedList getPendingCallbacks(LifecycleDelegate helper) {
        return helper.pendingCallbacks;
    }

    public static LifecycleTarget getDelegate(LifecycleDelegate helper) {
        return helper.delegate;
    }

    /**
     * With no delegate, the merged bundle is copied back, so state received earlier still reaches
     * the next save.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (this.delegate != null) {
            this.delegate.onSaveInstanceState(outState);

        } else if (this.savedState != null) {
            outState.putAll(this.savedState);
        }
    }

    public void onPause() {

        if (this.delegate != null) {
            this.delegate.onPause();

        } else {

            // With no delegate, queued callbacks at state 1 or higher are removed instead of
            // running later.
            trimPending(1);
        }

    }

    /**
     * onResume and onStart pass no bundle, so they only queue or dispatch and never touch
     * savedState.
     */
    public void onResume() {
        dispatchOrQueue(null, new ResumeCallback(this));
    }

    public void onStart() {
        dispatchOrQueue(null, new ReconnectListener(this));
    }

    public void onStop() {
        if (this.delegate != null) {
            this.delegate.onStop();

        } else {

            trimPending(2);
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        dispatchOrQueue(savedInstanceState, new LoaderCallbacks(this, savedInstanceState));
    }

    public void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        dispatchOrQueue(savedInstanceState,
                new LifecycleCallback(this, activity, attrs, savedInstanceState));
    }

    public void onDestroyView() {
        if (this.delegate != null) {
            this.delegate.onDestroyView();

        } else {

            trimPending(4);
        }

    }

    public void onDestroy() {
        if (this.delegate != null) {
            this.delegate.onDestroy();

        } else {

            trimPending(5);
        }

    }

    /**
     * Without a delegate, low-memory calls are dropped; nothing is queued or trimmed.
     */
    public void onLowMemory() {
        if (this.delegate != null) {
            this.delegate.onLowMemory();
        }
    }

    // Drops queued callbacks whose state is at or past the given one.
    private final void trimPending(int paramInt) {
        // Trimming only removes from the tail and stops at the first lower state. For queued
        // states 1, 3, 0, 4, trimPending(2) removes the 4, stops at the 0, and keeps the 3.
        while (!this.pendingCallbacks.isEmpty() && ((DelegateCallback) this.pendingCallbacks
                .getLast()).getState() >= paramInt) {
            this.pendingCallbacks.removeLast();
        }
    }

    private final void dispatchOrQueue(Bundle savedInstanceState, DelegateCallback callback) {
        if (this.delegate != null) {
            callback.onDelegateReady(this.delegate);

        } else {

            // The queue is created the first time a callback has to wait.
            if (this.pendingCallbacks == null) {
                this.pendingCallbacks = new LinkedList<>();
            }
            this.pendingCallbacks.add(callback);

            if (savedInstanceState != null) {

                if (this.savedState == null) {
                    // The first bundle is cloned, a shallow copy, so later changes to the caller's
                    // bundle are not seen. Later bundles are merged with putAll, and newer values
                    // replace keys already present.
                    this.savedState = (Bundle) savedInstanceState.clone();

                } else {
                    this.savedState.putAll(savedInstanceState);
                }
            }

            // The callback and its bundle are already recorded before initDelegate runs, whenever
            // the listener then reports the delegate.
            initDelegate(this.callback);
        }
    }

    /**
     * Declared here but used above; it stays null until dispatchOrQueue first queues a callback.
     */
    private LinkedList<DelegateCallback> pendingCallbacks;

    public T getDelegateOrNull() {
        return this.delegate;
    }
}

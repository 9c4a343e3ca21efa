package app.core2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The lifecycle calls that a {@link LifecycleDelegate} forwards once its delegate exists. */
public interface LifecycleTarget {
    /**
     * The attributes arrive as a Bundle, separate from the saved instance state.
     */
    void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);

    void restoreState(Bundle savedInstanceState);

    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();

    void onLowMemory();

    /**
     * The target writes the state it needs to keep into outState.
     */
    void onSaveInstanceState(Bundle outState);
}

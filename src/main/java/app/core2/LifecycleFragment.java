package app.core2;

import android.app.Activity;
import android.app.Fragment;
import android.util.Log;

import app.core.___9;

import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

@Deprecated
public class LifecycleFragment extends Fragment {

  private final Marker2 lifecycleListener = new FragmentLifecycle();

  private class FragmentLifecycle implements Marker2, com.bumptech.glide.manager.RequestManagerTreeNode {

    /** The request managers of the fragments registered below this one. */
    @Override public Set<RequestManager> getDescendants() {
      Set<RequestManager> descendants = new HashSet<>();
      for (LifecycleFragment child : childFragments) {
        if (child.requestManager != null) {
          descendants.add(child.requestManager);
        }
      }
      return descendants;
    }


    public FragmentLifecycle() {}

    @Override public String toString() {
      return super.toString() + ___9.___78(16552) + LifecycleFragment.this + ___9.___78(16553);
    }
  }

  private final LifecycleDispatcher lifecycleTracker;

  private RequestManager requestManager;

  // Fragments that registered themselves with this one.
  private final Set<LifecycleFragment> childFragments = new HashSet<>();

  private Fragment hostFragment;
  private LifecycleFragment parentFragment;

  public LifecycleFragment() {
    super();
    this.lifecycleTracker = new LifecycleDispatcher();
  }

  /**
   * Sets the request manager of this fragment.
   */
  public void setRequestManager(RequestManager requestManager) {
    this.requestManager = requestManager;
  }

  private void registerWithActivity(Activity activity) {
    unregister();
    parentFragment =
        RequestManagerRetriever.getShared().getFragment(activity);
    if (!equals(parentFragment)) {
      parentFragment.childFragments.add(this);
    }
  }

  private void unregister() {
    if (parentFragment != null) {
      parentFragment.childFragments.remove(this);
      parentFragment = null;
    }
  }

  /**
   * Returns the lifecycle tracker of this fragment.
   */
  public LifecycleDispatcher getLifecycleTracker() {
    return lifecycleTracker;
  }

  /**
   * Returns the current request manager for this fragment or
   * null if one is not set.
   */
  public RequestManager getRequestManager() {
    return requestManager;
  }

  /**
   * Returns the {@link Marker2} of this fragment.
   */
  public Marker2 getLifecycleListener() {
    return lifecycleListener;
  }

  /**
   * Sets the host fragment and registers with its activity, if it has one.
   */
  public void setHostFragment(Fragment hostFragment) {
    this.hostFragment = hostFragment;
    if (hostFragment != null && hostFragment.getActivity() != null) {
      registerWithActivity(hostFragment.getActivity());
    }
  }

  @Override public String toString() {
    return super.toString() + ___9.___78(29835) + (getParentFragment() == null
        ? hostFragment : getParentFragment()) + ___9.___78(29836);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      registerWithActivity(activity);
    } catch (IllegalStateException e) {
      // The failure is not rethrown; the fragment simply stays unregistered.
      Log.isLoggable(___9.___78(29834), Log.WARN);
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    unregister();
  }

  @Override
  public void onStart() {
    super.onStart();
    lifecycleTracker.dispatchPause();
  }

  @Override
  public void onStop() {
    super.onStop();
    lifecycleTracker.dispatchResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    lifecycleTracker.dispatchDestroy();
    unregister();
  }
}

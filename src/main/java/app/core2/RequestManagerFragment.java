/*
 * A Fragment that holds a Glide RequestManager and links itself to a root fragment obtained from
 * RequestManagerRetriever for its activity. Each fragment adds itself to the root's childFragments
 * on attach or when given a parent hint. It removes itself on detach or destroy, so the root's
 * tree node can list the request managers of the fragments registered under it. Start, stop and
 * destroy are reported to the fragment's LifecycleDispatcher.
 */
package app.core2;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.core.NativeBridge;

import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerFragment extends Fragment {

    private final Marker2 lifecycleListener;
    private final Set<RequestManagerFragment> childFragments;

    private final LifecycleDispatcher fragmentLifecycle;

    private RequestManager requestManager;
    private RequestManagerFragment parentFragment;

    private Fragment parentFragmentHint;

	public RequestManagerFragment() {
		this.lifecycleListener = new FragmentLifecycleAdapter();
		this.childFragments = new HashSet<>();
		this.fragmentLifecycle = new LifecycleDispatcher();
	}

	private void registerWithParent(androidx.fragment.app.FragmentActivity activity) {
		// Leaving any previous parent first keeps the fragment registered under at most one parent
		// at a time.
		unregisterWithParent();
		this.parentFragment =
				RequestManagerRetriever.getShared().getSupportFragment(activity);
		// The root fragment is not added to its own child set.
		if (!this.equals(parentFragment)) {
			this.parentFragment.childFragments.add(this);
		}
	}

	private void unregisterWithParent() {
		if (this.parentFragment != null) {
			this.parentFragment.childFragments.remove(this);
			this.parentFragment = null;
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append(super.toString()).append(NativeBridge.getString(1011));
		Fragment parent = getParentFragment();
		// Shows the parent fragment when there is one, otherwise the hint set through
		// setParentFragmentHint.
		return builder.append(parent == null ? this.parentFragmentHint : parent).append(NativeBridge.getString(1012)).toString();
	}



	public LifecycleDispatcher getFragmentLifecycle() {
		return this.fragmentLifecycle;
	}

	public RequestManager getRequestManager() {
		return this.requestManager;
	}

	public Marker2 getRequestManagerTreeNode() {
		return this.lifecycleListener;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// An IllegalStateException while registering is caught; the fragment then stays without a
		// parent and attach still completes.
		try {
			registerWithParent(getActivity());
		} catch (IllegalStateException e) {
			Log.isLoggable(NativeBridge.getString(1010), 5);
		}
	}

	public void setParentFragmentHint(Fragment fragment) {
		this.parentFragmentHint = fragment;
		// Registration needs the hint's activity; a null hint, or one without an activity, is only
		// stored.
		if (fragment != null && fragment.getActivity() != null) {
			registerWithParent(fragment.getActivity());
		}
	}

	public void setRequestManager(RequestManager requestManager) {
		this.requestManager = requestManager;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroy is dispatched before unregistering, so listeners are told while the fragment is
		// still in its parent's set.
		this.fragmentLifecycle.dispatchDestroy();
		unregisterWithParent();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clearing the hint and unregistering keep a detached fragment out of its former parent's
		// descendants.
		this.parentFragmentHint = null;
		unregisterWithParent();
	}

	@Override
	public void onStart() {
		super.onStart();
		this.fragmentLifecycle.dispatchPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		this.fragmentLifecycle.dispatchResume();
	}

	private class FragmentLifecycleAdapter implements Marker2, com.bumptech.glide.manager.RequestManagerTreeNode {

		/** The request managers of the fragments registered below this one. */
		@Override public Set<RequestManager> getDescendants() {
			// Reads only this fragment's own childFragments and skips those without a request
			// manager; each call returns a new set.
			Set<RequestManager> descendants = new HashSet<>();
			for (RequestManagerFragment child : childFragments) {
				if (child.requestManager != null) {
					descendants.add(child.requestManager);
				}
			}
			return descendants;
		}

		public FragmentLifecycleAdapter() {
		}

		@Override
		public String toString() {
			return super.toString() + NativeBridge.getString(23770) + RequestManagerFragment.this + NativeBridge.getString(23771);
		}
	}
}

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

	private void registerWithParent(androidx.fragment.app.d activity) {
		unregisterWithParent();
		this.parentFragment =
				Glide.get(activity).getRequestManagerRetriever().getRequestManagerFragment(activity);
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
		Fragment parent = F();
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
	public void V(Context context) {
		super.V(context);
		try {
			registerWithParent(m());
		} catch (IllegalStateException e) {
			Log.isLoggable(NativeBridge.getString(1010), 5);
		}
	}

	public void setParentFragmentHint(Fragment fragment) {
		this.parentFragmentHint = fragment;
		if (fragment != null && fragment.m() != null) {
			registerWithParent(fragment.m());
		}
	}

	public void setRequestManager(RequestManager requestManager) {
		this.requestManager = requestManager;
	}

	@Override
	public void Y() {
		super.Y();
		this.fragmentLifecycle.dispatchDestroy();
		unregisterWithParent();
	}

	@Override
	public void a0() {
		super.a0();
		this.parentFragmentHint = null;
		unregisterWithParent();
	}

	@Override
	public void i0() {
		super.i0();
		this.fragmentLifecycle.dispatchPause();
	}

	@Override
	public void j0() {
		super.j0();
		this.fragmentLifecycle.dispatchResume();
	}

	private class FragmentLifecycleAdapter implements Marker2 {
		public FragmentLifecycleAdapter() {
		}

		@Override
		public String toString() {
			return super.toString() + NativeBridge.getString(23770) + RequestManagerFragment.this + NativeBridge.getString(23771);
		}
	}
}

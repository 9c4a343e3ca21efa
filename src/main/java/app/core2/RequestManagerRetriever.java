/*
 * Hands out Glide RequestManagers scoped to the given context. On the main thread, a
 * non-Application context gets the manager stored on a tagged, headless fragment of its
 * FragmentActivity or Activity, and a ContextWrapper is unwrapped first. All other cases share one
 * application-wide manager, created lazily. When a fragment is new, it is kept in a map keyed by
 * its FragmentManager until the main-looper handler removes the entry, which covers the time
 * before the asynchronous commit makes it findable by tag.
 */
package app.core2;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.core.___9;

import java.util.HashMap;
import java.util.Map;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever implements Handler.Callback
{
    public interface RequestManagerFactory
    {
        RequestManager build(Glide glide, ConnectivityMonitorFactory factory, Marker2 requestManagerTreeNode, Context context);
    }

    /**
     * Used whenever the constructor receives a null factory; it adapts the fragment's lifecycle
     * and tree node through GlideLifecycles.
     */
    private static final RequestManagerFactory DEFAULT_FACTORY = new RequestManagerFactory() {
        @Override
        public RequestManager build(Glide glide, ConnectivityMonitorFactory factory, Marker2 treeNode, Context context) {
            return new RequestManager(glide, GlideLifecycles.lifecycle(factory), GlideLifecycles.treeNode(treeNode), context);
        }
    };

    /**
     * Fragments stay in these maps only between being added and their removal message being
     * handled; later lookups find them by tag.
     */
    public final Map<FragmentManager, LifecycleFragment> requestManagerFragments = new HashMap();
    public final Map<androidx.fragment.app.FragmentManager, RequestManagerFragment> supportRequestManagerFragments = new HashMap();
    private final RequestManagerFactory factory;

    /**
     * volatile lets the unsynchronized first check in get see a manager published under the lock.
     */
    private volatile RequestManager applicationManager;

    private final Handler handler;

    private static volatile RequestManagerRetriever shared;

    /** The retriever the request manager fragments register with, made on first use with the default factory. */
    public static RequestManagerRetriever getShared()
    {
        // Double-checked locking builds a single shared retriever with the default factory on the
        // first call.
        if (shared == null) {
            synchronized (RequestManagerRetriever.class) {
                if (shared == null) {
                    shared = new RequestManagerRetriever(null);
                }
            }
        }
        return shared;
    }

    public RequestManager get(Context context)
    {
        // A null context throws IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException(___9.___78(2294));
        }
        // Lifecycle-scoped managers are chosen only on the main thread and only for
        // non-Application contexts; every other case falls through to the application-wide
        // manager.
        if ((BitmapUtil.isOnMainThread()) && (!(context instanceof Application)))
        {
            if ((context instanceof androidx.fragment.app.FragmentActivity))
            {
                androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity)context;
                RequestManager requestManager;
                // When BitmapUtil reports a background thread, the manager for the activity's
                // application context is returned instead.
                if (BitmapUtil.isOnBackgroundThread()) {
                    requestManager = get(fragmentActivity.getApplicationContext());
                } else {
                    // A destroyed activity throws rather than receiving a fragment that would
                    // never get lifecycle events.
                    if (fragmentActivity.isDestroyed()) {
                        throw new IllegalArgumentException(___9.___78(2292));
                    }
                    RequestManagerFragment fragment = supportFragmentGet(fragmentActivity.getSupportFragmentManager(), null, !fragmentActivity.isFinishing());
                    requestManager = fragment.getRequestManager();
                    // A manager already stored on the fragment is reused, so repeated calls for
                    // one activity return the same instance; otherwise one is built and stored.
                    if (requestManager == null) {
                        Glide glide = Glide.get(fragmentActivity);
                        requestManager = factory.build(glide, fragment.getFragmentLifecycle(), fragment.getRequestManagerTreeNode(),
                                fragmentActivity);
                        fragment.setRequestManager(requestManager);
                    }
                }
                return requestManager;
            }
            if ((context instanceof Activity))
            {
                Activity activity = (Activity)context;
                RequestManager requestManager;
                if (BitmapUtil.isOnBackgroundThread()) {
                    requestManager = get(activity.getApplicationContext());
                } else {
                    if (activity.isDestroyed()) {
                        throw new IllegalArgumentException(___9.___78(2293));
                    }
                    LifecycleFragment fragment = fragmentGet(activity.getFragmentManager(), null, !activity.isFinishing());
                    requestManager = fragment.getRequestManager();
                    if (requestManager == null) {
                        Glide glide = Glide.get(activity);
                        requestManager = factory.build(glide, fragment.getLifecycleTracker(), fragment.getLifecycleListener(),
                                activity);
                        fragment.setRequestManager(requestManager);
                    }
                }
                return requestManager;
            }
            // Wrappers are unwrapped recursively; e.g. a ContextWrapper around a FragmentActivity
            // resolves to that activity's support fragment manager.
            if ((context instanceof ContextWrapper)) {
                return get(((ContextWrapper)context).getBaseContext());
            }
        }
        // Double-checked locking on this retriever builds the application manager once.
        if (this.applicationManager == null) {
            synchronized (this)
            {
                if (this.applicationManager == null)
                {
                    Glide glide = Glide.get(context.getApplicationContext());
                    // The application manager gets a NullConnectivityMonitorFactory and a
                    // NoopListener, so no activity lifecycle is attached to it.
                    this.applicationManager = factory.build(glide, new NullConnectivityMonitorFactory(), new NoopListener(),
                            context.getApplicationContext());
                }
            }
        }
        return this.applicationManager;
    }

    @Deprecated
    public LifecycleFragment getFragment(Activity activity)
    {
        return fragmentGet(activity.getFragmentManager(), null, !activity.isFinishing());
    }

    public RequestManagerFragment getSupportFragment(androidx.fragment.app.FragmentActivity fragmentActivity)
    {
        return supportFragmentGet(fragmentActivity.getSupportFragmentManager(), null, !fragmentActivity.isFinishing());
    }

    public RequestManagerRetriever(RequestManagerFactory factory)
    {
        Bundle bundle = new Bundle();
        // A null factory falls back to DEFAULT_FACTORY.
        this.factory = (factory != null ? factory : DEFAULT_FACTORY);
        // The handler runs on the main looper with this retriever as its callback, so the map
        // removals happen on the main thread.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    private LifecycleFragment fragmentGet(FragmentManager fragmentManager, Fragment parentFragment, boolean isVisible)
    {
        // The tag lookup finds fragments whose commit has already executed; the map is consulted
        // only when it finds nothing.
        LifecycleFragment fragment = (LifecycleFragment)fragmentManager.findFragmentByTag(___9.___78(2290));
        if (fragment == null)
        {
            fragment = this.requestManagerFragments.get(fragmentManager);
            if (fragment == null)
            {
                fragment = new LifecycleFragment();
                fragment.setHostFragment(parentFragment);
                // When the host is not finishing, dispatchPause is called on the new fragment's
                // lifecycle tracker before the fragment is added.
                if (isVisible) {
                    fragment.getLifecycleTracker().dispatchPause();
                }
                // Storing the fragment before the commit lets a second call, made before the
                // commit runs, reuse it instead of adding a duplicate.
                this.requestManagerFragments.put(fragmentManager, fragment);
                fragmentManager.beginTransaction().add(fragment, ___9.___78(2290)).commitAllowingStateLoss();
                // Message 1 carries the framework FragmentManager; because it is queued after the
                // commit, handleMessage removes the map entry once the fragment is findable by
                // tag.
                this.handler.obtainMessage(1, fragmentManager).sendToTarget();
            }
        }
        return fragment;
    }

    private RequestManagerFragment supportFragmentGet(androidx.fragment.app.FragmentManager fragmentManager, androidx.fragment.app.Fragment parentFragment,
            boolean isVisible)
    {
        RequestManagerFragment fragment = (RequestManagerFragment)fragmentManager.findFragmentByTag(___9.___78(2291));
        if (fragment == null)
        {
            fragment = this.supportRequestManagerFragments.get(fragmentManager);
            if (fragment == null)
            {
                fragment = new RequestManagerFragment();
                fragment.setParentFragmentHint(parentFragment);
                if (isVisible) {
                    fragment.getFragmentLifecycle().dispatchPause();
                }
                this.supportRequestManagerFragments.put(fragmentManager, fragment);
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(fragment, ___9.___78(2291));
                transaction.commitAllowingStateLoss();
                // Message 2 plays the same role for the support FragmentManager map.
                this.handler.obtainMessage(2, fragmentManager).sendToTarget();
            }
        }
        return fragment;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        Object removed = null;
        Object key;
        boolean handled = true;
        // Codes 1 and 2 remove the entry from the framework or support map, and any other code
        // returns false so the Handler handles the message itself.
        switch (message.what)
        {
            default:
                handled = false;
                key = null;
                break;
            case 1:
                key = (FragmentManager)message.obj;
                removed = this.requestManagerFragments.remove(key);
                break;
            case 2:
                key = (androidx.fragment.app.FragmentManager)message.obj;
                removed = this.supportRequestManagerFragments.remove(key);
                break;
        }
        // A message string is built only when a handled message found no map entry and logging at
        // level 5 (Log.WARN) is enabled for that tag.
        if ((handled) && (removed == null) && (Log.isLoggable(___9.___78(2295), 5)))
        {
            String logMessage = ___9.___78(2296) + key;
        }
        return handled;
    }
}

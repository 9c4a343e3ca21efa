package app.core2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Loads an object from a dynamite module once and keeps it; when the module can't be loaded the
 * loader is simply not operational.
 */
public abstract class NativeLoader {

    private final Context context;
    private final String moduleName;
    private final String featureName;
    private final Object lock = new Object();
    private boolean loadTried;
    private Object nativeObject;

    protected NativeLoader(Context context, String moduleName, String featureName) {
        this.context = context;
        this.moduleName = moduleName;
        this.featureName = featureName;
    }

    /** Makes the object from the loaded module. */
    protected abstract Object createNative(DynamiteModule module, Context context)
            throws RemoteException, DynamiteModule.LoadingException;

    /** Frees the object; called only while it is loaded. */
    protected abstract void releaseNative() throws RemoteException;

    public final boolean isOperational() {
        return getNative() != null;
    }

    /** The loaded object, loading it on first use; null if loading failed. */
    public final Object getNative() {
        // One lock guards both fields, so concurrent callers can't create the object twice.
        synchronized (lock) {
            if (nativeObject == null && !loadTried) {
                // Set before trying, so a failed load is never retried, including one where
                // createNative throws a runtime exception.
                loadTried = true;
                try {
                    DynamiteModule module = DynamiteModule.load(context, DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION, moduleName);
                    nativeObject = createNative(module, context);
                } catch (DynamiteModule.LoadingException | RemoteException e) {
                    nativeObject = null;
                }
            }
            return nativeObject;
        }
    }

    /** Frees the loaded object, if any. */
    public final void release() {
        // loadTried stays true, so after release getNative returns null instead of loading again.
        synchronized (lock) {
            if (nativeObject != null) {
                try {
                    // A RemoteException is swallowed, and the reference is cleared either way.
                    releaseNative();
                } catch (RemoteException e) {
                    // the module is gone already
                }
                nativeObject = null;
            }
        }
    }
}

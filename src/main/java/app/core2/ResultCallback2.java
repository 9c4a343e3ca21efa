/*
 * BundleReceiver that lets one thread block until another delivers a result Bundle. onResult
 * stores the bundle and wakes a waiter while holding the AtomicReference's monitor. getBundle
 * waits up to a timeout only if no result has arrived yet, and getStringValue pulls a String out
 * of the result through getValue.
 */
package app.core2;

import android.os.Bundle;

import app.core.NativeBridge;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultCallback2 extends BundleReceiver {
    private boolean notified;
    private final AtomicReference<Bundle> result = new AtomicReference<>();

    public static <T> T getValue(Bundle bundle, Class<T> expectedType) {
        if (bundle != null) {
            // A null bundle and a missing key both give null; a value of another type rethrows the
            // ClassCastException.
            Object obj = bundle.get(NativeBridge.getString(24630));
            if (obj != null) {
                try {
                    return expectedType.cast(obj);
                } catch (ClassCastException e) {
                    String strCanonicalName = expectedType.getCanonicalName();
                    String strCanonicalName2 = obj.getClass().getCanonicalName();
                    String.format(NativeBridge.getString(24631).concat(NativeBridge.getString(24632)), strCanonicalName, strCanonicalName2);
                    throw e;
                }
            }
            return null;
        }
        return null;
    }

    @Override // app.core2.BundleReceiver
    public final void onResult(Bundle bundle) {
        synchronized (this.result) {
            try {
                this.result.set(bundle);
                this.notified = true;
            } finally {
                this.result.notify();
            }
        }
    }

    public final Bundle getBundle(long timeoutMillis) {
        synchronized (this.result) {
            // The notified flag lets a result that arrived before this call return at once. A
            // timeout of 0 waits until notified. A timeout or a wake-up without a result returns
            // the current reference, which may be null.
            if (!this.notified) {
                try {
                    this.result.wait(timeoutMillis);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return this.result.get();
        }
    }

    public final String getStringValue(long timeoutMillis) {
        return getValue(getBundle(timeoutMillis), String.class);
    }
}

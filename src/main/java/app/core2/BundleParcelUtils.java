/*
 * Copies a fixed set of values from one Bundle to another, where Parcelable values sit inside a
 * nested Bundle rather than at the top level. copyParcelables reads three Parcelables through
 * readParcelable and writes each non-null one through putParcelable. It then copies a String and a
 * boolean directly when their keys are present. Class loaders are set on the outer and nested
 * bundles before any read, so unparcelling can resolve this package's Parcelable classes;
 * readParcelable and putParcelable each look up the nested bundle under a key obtained from
 * NativeBridge.
 */
package app.core2;

import android.os.Bundle;
import android.os.Parcelable;

import app.core.NativeBridge;

public final class BundleParcelUtils {
    private BundleParcelUtils() {
    }


    /**
     * Returns null when the outer bundle has no nested bundle under its key. Otherwise the cast to
     * T is unchecked, so a stored value of another type only fails where the caller uses it.
     */
    private static <T extends Parcelable> T readParcelable(Bundle bundle, String key) {
        bundle.setClassLoader(BundleParcelUtils.class.getClassLoader());
        Bundle nested = bundle.getBundle(NativeBridge.getString(8975));
        if(nested == null) {
            return null;
        } else {
            nested.setClassLoader(BundleParcelUtils.class.getClassLoader());
            T value = (T) nested.getParcelable(key);
            return value;
        }
    }

    public static void copyParcelables(Bundle source, Bundle target) {
        // A null source or target makes the call a no-op.
        if(source != null && target != null) {
            String key = NativeBridge.getString(8976);
            Parcelable value = (Parcelable)readParcelable(source, key);
            if(value != null) {
                putParcelable(target, key, value);
            }

            key = NativeBridge.getString(8977);
            value = (Parcelable)readParcelable(source, key);
            if(value != null) {
                putParcelable(target, key, value);
            }

            key = NativeBridge.getString(8978);
            value = (Parcelable)readParcelable(source, key);
            if(value != null) {
                putParcelable(target, key, value);
            }

            key = NativeBridge.getString(8979);
            // Testing containsKey rather than the value means a key stored with a null String is
            // still copied, as null.
            if(source.containsKey(key)) {
                target.putString(key, source.getString(key));
            }

            key = NativeBridge.getString(8980);
            if(source.containsKey(key)) {
                // Bundle.getBoolean returns the false default when the stored value is not a
                // boolean.
                target.putBoolean(key, source.getBoolean(key, false));
            }

        }
    }

    /**
     * An existing nested bundle is reused, so Parcelables stored earlier under other keys survive.
     * putBundle stores the newly created bundle, or stores the existing one again.
     */
    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        bundle.setClassLoader(BundleParcelUtils.class.getClassLoader());
        String nestedKey = NativeBridge.getString(8981);
        Bundle nested = bundle.getBundle(nestedKey);
        if(nested == null) {
            nested = new Bundle();
        }

        nested.setClassLoader(BundleParcelUtils.class.getClassLoader());
        nested.putParcelable(key, value);
        bundle.putBundle(nestedKey, nested);
    }


}

/*
 * Moves CacheableItem values between components in one of two ways, chosen by the current
 * EncodingMode. In STANDARD mode the item is marshalled to bytes and carried as an Intent
 * byte-array extra. In every other mode it is kept in the ParcelCache singleton under the same
 * key, and the intent is not touched. isPersisted passes true to the cache only for
 * PERSISTED_OPTIMISED.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.MicroblinkSDK;

public final class ParcelIntents {

    public static <T extends CacheableItem> T readParcelable(final Intent intent,
                                                              final String key,
                                                              final Parcelable.Creator<T> creator) {
        EncodingMode encodingMode = MicroblinkSDK.b();
        if (encodingMode == EncodingMode.STANDARD) {
            byte[] data = intent.getByteArrayExtra(key);
            if (data != null) {
                // unmarshall leaves the read position at the end, so it is reset to 0 before the
                // creator reads. The Parcel is recycled only after the value is built, and a
                // missing extra gives null.
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(data, 0, data.length);
                parcel.setDataPosition(0);
                T value = creator.createFromParcel(parcel);
                parcel.recycle();
                return value;
            }
            return null;
        } else {
            return ParcelCache.getInstance().load(
                    MicroblinkSDK.a(),
                    key,
                    creator,
                    isPersisted(encodingMode)
            );
        }
    }

    public static void writeParcelable(final Intent intent,
                                       final String key,
                                       final CacheableItem value) {
        EncodingMode encodingMode = MicroblinkSDK.b();
        if (encodingMode == EncodingMode.STANDARD) {
            Parcel parcel = Parcel.obtain();
            value.writeToParcel(parcel, 0);
            byte[] data = parcel.marshall();
            parcel.recycle();
            // Payloads larger than 64 KB are rejected.
            if (data.length > 64 * 1024) {
                throw new IllegalStateException(
                        app.core.NativeBridge.___78(30040)
                );
            }
            intent.putExtra(key, data);
        } else {
            Context context = MicroblinkSDK.a();
            if (context == null) {
                throw new IllegalStateException(
                        app.core.NativeBridge.___78(30041)
                );
            }
            ParcelCache.getInstance().store(
                    context,
                    key,
                    value,
                    isPersisted(encodingMode)
            );
        }
    }

    /**
     * In STANDARD mode the bytes live in the intent itself, so there is nothing to remove and the
     * call returns at once.
     */
    public static void removeParcelable(final String key) {
        EncodingMode encodingMode = MicroblinkSDK.b();
        if (encodingMode == EncodingMode.STANDARD) {
            return;
        }
        ParcelCache.getInstance().remove(
                MicroblinkSDK.a(),
                key,
                isPersisted(encodingMode)
        );
    }

    /**
     * Stores into the cache without any intent. In STANDARD mode it does nothing, so the item is
     * not kept anywhere.
     */
    public static void storeParcelable(final String key, final CacheableItem item) {
        EncodingMode encodingMode = MicroblinkSDK.b();
        if (encodingMode == EncodingMode.STANDARD) {
            return;
        }
        ParcelCache.getInstance().store(
                MicroblinkSDK.a(),
                key,
                item,
                isPersisted(encodingMode)
        );
    }

    private static boolean isPersisted(final EncodingMode encodingMode) {
        return encodingMode == EncodingMode.PERSISTED_OPTIMISED;
    }

}

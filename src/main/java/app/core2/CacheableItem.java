package app.core2;

import android.os.Parcelable;

/** A parcelable item that can be passed through the parcel cache instead of an intent. */
public interface CacheableItem extends Parcelable {
}

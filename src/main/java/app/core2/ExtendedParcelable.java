package app.core2;

import android.os.Parcelable;

/** A parcelable whose data can be dropped once it has been sent. */
public interface ExtendedParcelable extends Parcelable {
}

package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates a {@link MessengerCompat} around the binder read from a parcel. */
public final class CreatorFactory implements Parcelable.Creator<MessengerCompat> {

    @Override
    public MessengerCompat createFromParcel(Parcel parcel) {
        // Only the binder is read, so the parcel must hold exactly one strong binder at this
        // position.
        return new MessengerCompat(parcel.readStrongBinder());
    }

    @Override
    public MessengerCompat[] newArray(int size) {
        return new MessengerCompat[size];
    }
}

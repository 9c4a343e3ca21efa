/*
 * Rebuilds a TokenParcel from a tagged parcel: a header gives the end position, and each field is
 * an int tag followed by its value, read until that end. Fields 1 to 4 fill a string, a binder and
 * two booleans. Fields that never appear keep null or false.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfoCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        String str = null;
        IBinder iBinder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int flags = parcel.readInt();
            // Only the low 16 bits pick the field, and the whole int still goes to the reader; for
            // example, a tag of 0x00080003 selects field 3.
            switch (65535 & flags) {
                case 1:
                    str = ParcelUtils.readString(parcel, flags);
                    break;
                case 2:
                    iBinder = ParcelUtils.readBinder(parcel, flags);
                    break;
                case 3:
                    firstFlag = ParcelUtils.readBoolean(parcel, flags);
                    break;
                case 4:
                    secondFlag = ParcelUtils.readBoolean(parcel, flags);
                    break;
                default:
                    // Unknown field ids are skipped, so the loop can move past them and still
                    // reach the end position.
                    ParcelUtils.skipField(parcel, flags);
                    continue;
            }
        }
        // Checked after the loop, once every field up to the header's end has been consumed.
        ParcelUtils.enforceEnd(parcel, end);
        return new TokenParcel(str, iBinder, firstFlag, secondFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new TokenParcel[size];
    }
}

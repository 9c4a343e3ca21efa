/*
 * Parcelable.Creator that reads one length-bounded object of tagged fields, taking an int as field
 * 1 and a zat as field 2, and wraps them in a VersionedParcelableWrapper.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the data position where this object's fields stop; the loop reads headers until
        // it reaches it.
        int end = ParcelUtils.readHeader(parcel);
        int version = 0;
        com.google.android.gms.common.internal.zat payload = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header. Example: a header of 0x00040001 gives
            // field id 1.
            int fieldId = '\uffff' & header;
            switch(fieldId) {
                case 1:
                    version = ParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    payload = ParcelUtils.readParcelable(parcel, header, com.google.android.gms.common.internal.zat.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped over, so reading continues with the next field.
                    ParcelUtils.skipField(parcel, header);
            }
        }

        ParcelUtils.enforceEnd(parcel, end);
        // Fields that were not present keep their defaults: version 0 and a null payload.
        return new VersionedParcelableWrapper(version, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VersionedParcelableWrapper[size];
    }
}

/*
 * Rebuilds a ParcelResult from a parcel holding a header followed by tagged fields. The low 16
 * bits of each field header select code, extra, resolution or message, and unknown ids are
 * skipped. Fields missing from the parcel keep their defaults of zero or null.
 */
package app.core2;

import android.app.PendingIntent;
import android.os.Parcel;

public final
class StatusCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        int code = 0;
        int extra = 0;
        PendingIntent resolution = null;
        String message = null;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            // Masking keeps only the field id; for example, header 0x00100004 gives 4, so a string
            // message is read next.
            int signedId = 0xFFFF & id;
            switch (signedId) {
                case 1:
                    code = ParcelUtils.readInt(parcel, id);
                    break;
                case 2:
                    extra = ParcelUtils.readInt(parcel, id);
                    break;
                case 3:
                    resolution = ParcelUtils.readParcelable(parcel, id, PendingIntent.CREATOR);
                    break;
                case 4:
                    message = ParcelUtils.readString(parcel, id);
                    break;
                default:
                    ParcelUtils.skipField(parcel, id);
            }
        }
        // Checks that reading stopped exactly at the end position given by the header.
        ParcelUtils.enforceEnd(parcel, end);
        return new ParcelResult(code, extra, resolution, message);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelResult[size];
    }
}

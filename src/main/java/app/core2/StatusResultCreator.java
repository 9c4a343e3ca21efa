/*
 * Rebuilds StatusResult objects from a Parcel by reading tagged fields until the recorded end
 * position.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusResultCreator
implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        ParcelResult result = null;
        com.google.android.gms.common.internal.zav internalData = null;
        int code = 0;
        // Each field starts with a header int whose low 16 bits give the field id; for example,
        // 0x00010002 masks to 2. Ids 1, 2 and 3 fill code, result and internal data, and other ids
        // are skipped. Absent fields keep 0 or null, and a repeated id overwrites the earlier
        // value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 0xffff & header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        ParcelUtils.skipField(parcel, header);
                        continue;
                    }
                    internalData = ParcelUtils.readParcelable(parcel, header, com.google.android.gms.common.internal.zav.CREATOR);
                    continue;
                }
                result = ParcelUtils.readParcelable(parcel, header, ParcelResult.CREATOR);
                continue;
            }
            code = ParcelUtils.readInt(parcel, header);
        }
        ParcelUtils.enforceEnd(parcel, end);
        return new StatusResult(code, result, internalData);
    }
}

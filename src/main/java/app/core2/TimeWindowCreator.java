package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link TimeWindow} instances from a parcel: enabled as id 1, end as id 2, start as id 3. */
public final class TimeWindowCreator implements Parcelable.Creator<TimeWindow> {

    @Override
    public TimeWindow createFromParcel(Parcel parcel) {
        // Defaults for fields missing from the parcel: disabled, with both times 0.
        boolean enabled = false;
        long endTime = 0L;
        long startTime = 0L;
        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id; unknown ids are skipped.
            switch (0xFFFF & header) {
                case 1:
                    enabled = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 2:
                    endTime = ParcelUtils.readLong(parcel, header);
                    break;
                case 3:
                    startTime = ParcelUtils.readLong(parcel, header);
                    break;
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtils.enforceEnd(parcel, end);
        // The constructor takes start before end, the reverse of their field ids.
        return new TimeWindow(enabled, startTime, endTime);
    }

    @Override
    public TimeWindow[] newArray(int size) {
        return new TimeWindow[size];
    }
}

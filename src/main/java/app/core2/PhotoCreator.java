package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link PlaceReport.Photo} instances from a parcel, reading the numbered fields its writeToParcel writes. */
public final class PhotoCreator implements Parcelable.Creator<PlaceReport.Photo> {

    @Override
    public PlaceReport.Photo createFromParcel(Parcel parcel) {
        // Fields that are absent from the parcel keep these defaults.
        int index = 0;
        String photoUrl = null;
        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a header are the field number. Unknown numbers are skipped, so
            // extra fields do not break reading.
            switch (0xFFFF & header) {
                case 2:
                    index = ParcelUtils.readInt(parcel, header);
                    break;
                case 3:
                    photoUrl = ParcelUtils.readString(parcel, header);
                    break;
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        // Checks that the read ended at the object's end before the photo is built.
        ParcelUtils.enforceEnd(parcel, end);
        return new PlaceReport.Photo(index, photoUrl);
    }

    @Override
    public PlaceReport.Photo[] newArray(int size) {
        return new PlaceReport.Photo[size];
    }
}

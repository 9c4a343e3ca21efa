package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link PlaceReport.Attribution} instances from a parcel, reading the numbered fields its writeToParcel writes. */
public final class AttributionCreator implements Parcelable.Creator<PlaceReport.Attribution> {

    @Override
    public PlaceReport.Attribution createFromParcel(Parcel parcel) {
        String text = null;
        String url = null;
        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field number.
            switch (0xFFFF & header) {
                case 2:
                    text = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    url = ParcelUtils.readString(parcel, header);
                    break;
                // Unknown fields are skipped, so parcels carrying more fields still read.
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped at the object's end.
        ParcelUtils.enforceEnd(parcel, end);
        return new PlaceReport.Attribution(text, url);
    }

    @Override
    public PlaceReport.Attribution[] newArray(int size) {
        // Slots start null.
        return new PlaceReport.Attribution[size];
    }
}

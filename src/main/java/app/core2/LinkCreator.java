package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link PlaceReport.Link} instances from a parcel, reading the numbered fields its writeToParcel writes. */
public final class LinkCreator implements Parcelable.Creator<PlaceReport.Link> {

    @Override
    public PlaceReport.Link createFromParcel(Parcel parcel) {
        String url = null;
        String label = null;
        // The returned end bounds the loop below; reading stops at that position.
        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each field header hold the field number.
            switch (0xFFFF & header) {
                case 2:
                    url = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    label = ParcelUtils.readString(parcel, header);
                    break;
                default:
                    // Unknown field numbers are skipped, so extra fields do not break reading.
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtils.enforceEnd(parcel, end);
        // A field missing from the parcel is passed on as null.
        return new PlaceReport.Link(url, label);
    }

    @Override
    public PlaceReport.Link[] newArray(int size) {
        return new PlaceReport.Link[size];
    }
}

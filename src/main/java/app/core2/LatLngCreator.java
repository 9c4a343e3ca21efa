package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link PlaceReport.LatLng2} instances from a parcel, reading the numbered fields its writeToParcel writes. */
public final class LatLngCreator implements Parcelable.Creator<PlaceReport.LatLng2> {

    @Override
    public PlaceReport.LatLng2 createFromParcel(Parcel parcel) {
        // Missing fields stay 0.0.
        double latitude = 0.0;
        double longitude = 0.0;
        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits give the field number: 2 is latitude and 3 is longitude.
            switch (0xFFFF & header) {
                case 2:
                    latitude = ParcelUtils.readDouble(parcel, header);
                    break;
                case 3:
                    longitude = ParcelUtils.readDouble(parcel, header);
                    break;
                default:
                    // Unknown fields are skipped, so extra fields from the writer don't break
                    // reading.
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        // Runs after the loop, once every field up to end has been consumed.
        ParcelUtils.enforceEnd(parcel, end);
        return new PlaceReport.LatLng2(latitude, longitude);
    }

    @Override
    public PlaceReport.LatLng2[] newArray(int size) {
        return new PlaceReport.LatLng2[size];
    }
}

package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link PlaceReport.Address} instances from a parcel, reading the numbered fields its writeToParcel writes. */
public final class AddressCreator implements Parcelable.Creator<PlaceReport.Address> {

    @Override
    public PlaceReport.Address createFromParcel(Parcel parcel) {
        // Fields absent from the parcel stay null in the created address.
        String street = null;
        String city = null;
        String region = null;
        String postalCode = null;
        String country = null;
        String district = null;
        String neighborhood = null;
        // readHeader gives the parcel position where this object's fields end; the loop stops
        // there.
        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a field header hold the field number.
            switch (0xFFFF & header) {
                case 2:
                    street = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    city = ParcelUtils.readString(parcel, header);
                    break;
                case 4:
                    region = ParcelUtils.readString(parcel, header);
                    break;
                case 5:
                    postalCode = ParcelUtils.readString(parcel, header);
                    break;
                case 6:
                    country = ParcelUtils.readString(parcel, header);
                    break;
                case 7:
                    district = ParcelUtils.readString(parcel, header);
                    break;
                case 8:
                    neighborhood = ParcelUtils.readString(parcel, header);
                    break;
                // Unknown field numbers are skipped, so a parcel with extra fields still reads.
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end.
        ParcelUtils.enforceEnd(parcel, end);
        return new PlaceReport.Address(street, city, region, postalCode, country, district, neighborhood);
    }

    @Override
    public PlaceReport.Address[] newArray(int size) {
        return new PlaceReport.Address[size];
    }
}

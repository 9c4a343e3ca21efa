package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link PlaceReport.ContactBlock} instances from a parcel, reading the numbered fields its writeToParcel writes. */
public final class ContactBlockCreator implements Parcelable.Creator<PlaceReport.ContactBlock> {

    @Override
    public PlaceReport.ContactBlock createFromParcel(Parcel parcel) {
        String phone = null;
        String email = null;
        String website = null;
        String fax = null;
        String social = null;
        PlaceReport.Schedule weekdayHours = null;
        PlaceReport.Schedule weekendHours = null;
        // readHeader returns the position where this object's data ends; fields are read until it.
        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field number. A repeated number overwrites
            // the earlier value.
            switch (0xFFFF & header) {
                case 2:
                    phone = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    email = ParcelUtils.readString(parcel, header);
                    break;
                case 4:
                    website = ParcelUtils.readString(parcel, header);
                    break;
                case 5:
                    fax = ParcelUtils.readString(parcel, header);
                    break;
                case 6:
                    social = ParcelUtils.readString(parcel, header);
                    break;
                case 7:
                    weekdayHours = ParcelUtils.readParcelable(parcel, header, PlaceReport.Schedule.CREATOR);
                    break;
                case 8:
                    weekendHours = ParcelUtils.readParcelable(parcel, header, PlaceReport.Schedule.CREATOR);
                    break;
                // Unknown numbers, including field 1, are skipped over rather than failing the
                // read.
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtils.enforceEnd(parcel, end);
        // Any field absent from the parcel is passed as null.
        return new PlaceReport.ContactBlock(phone, email, website, fax, social, weekdayHours, weekendHours);
    }

    @Override
    public PlaceReport.ContactBlock[] newArray(int size) {
        return new PlaceReport.ContactBlock[size];
    }
}

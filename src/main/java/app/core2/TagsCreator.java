package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link PlaceReport.Tags} instances from a parcel, reading the numbered fields its writeToParcel writes. */
public final class TagsCreator implements Parcelable.Creator<PlaceReport.Tags> {

    @Override
    public PlaceReport.Tags createFromParcel(Parcel parcel) {
        // Defaults when the parcel lacks a field: version 0 and values null.
        int version = 0;
        String[] values = null;
        // The returned value is the data position where this object's fields end, and the loop
        // reads up to it.
        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id; ids other than 2 and 3 are
            // skipped.
            switch (0xFFFF & header) {
                case 2:
                    version = ParcelUtils.readInt(parcel, header);
                    break;
                case 3:
                    values = ParcelUtils.readStringArray(parcel, header);
                    break;
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtils.enforceEnd(parcel, end);
        return new PlaceReport.Tags(version, values);
    }

    @Override
    public PlaceReport.Tags[] newArray(int size) {
        return new PlaceReport.Tags[size];
    }
}

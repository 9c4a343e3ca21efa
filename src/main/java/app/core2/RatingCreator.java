package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link PlaceReport.Rating} instances from a parcel, reading the numbered fields its writeToParcel writes. */
public final class RatingCreator implements Parcelable.Creator<PlaceReport.Rating> {

    @Override
    public PlaceReport.Rating createFromParcel(Parcel parcel) {
        String provider = null;
        String ratingId = null;
        int score = 0;
        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits carry the field number; numbers other than 2 to 4 are skipped
            // rather than rejected.
            switch (0xFFFF & header) {
                case 2:
                    provider = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    ratingId = ParcelUtils.readString(parcel, header);
                    break;
                case 4:
                    score = ParcelUtils.readInt(parcel, header);
                    break;
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtils.enforceEnd(parcel, end);
        // Fields missing from the parcel stay null or 0.
        return new PlaceReport.Rating(provider, ratingId, score);
    }

    @Override
    public PlaceReport.Rating[] newArray(int size) {
        return new PlaceReport.Rating[size];
    }
}

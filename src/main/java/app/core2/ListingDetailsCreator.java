package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link PlaceReport.ListingDetails} instances from a parcel, reading the numbered fields its writeToParcel writes. */
public final class ListingDetailsCreator implements Parcelable.Creator<PlaceReport.ListingDetails> {

    @Override
    public PlaceReport.ListingDetails createFromParcel(Parcel parcel) {
        PlaceReport.Address header = null;
        String title = null;
        String summary = null;
        PlaceReport.Photo[] photos = null;
        PlaceReport.Review[] reviews = null;
        String[] keywords = null;
        PlaceReport.Tags[] tags = null;
        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // The field number sits in the low 16 bits of the header: 8 is the tags array, for
            // example.
            switch (0xFFFF & fieldHeader) {
                case 2:
                    // Field 2 is read as an Address.
                    header = ParcelUtils.readParcelable(parcel, fieldHeader, PlaceReport.Address.CREATOR);
                    break;
                case 3:
                    title = ParcelUtils.readString(parcel, fieldHeader);
                    break;
                case 4:
                    summary = ParcelUtils.readString(parcel, fieldHeader);
                    break;
                case 5:
                    photos = ParcelUtils.readParcelableArray(parcel, fieldHeader, PlaceReport.Photo.CREATOR);
                    break;
                case 6:
                    reviews = ParcelUtils.readParcelableArray(parcel, fieldHeader, PlaceReport.Review.CREATOR);
                    break;
                case 7:
                    keywords = ParcelUtils.readStringArray(parcel, fieldHeader);
                    break;
                case 8:
                    tags = ParcelUtils.readParcelableArray(parcel, fieldHeader, PlaceReport.Tags.CREATOR);
                    break;
                default:
                    // Unknown field numbers are skipped, so extra fields do not break reading.
                    ParcelUtils.skipField(parcel, fieldHeader);
                    break;
            }
        }
        ParcelUtils.enforceEnd(parcel, end);
        // Fields missing from the parcel stay null, including the arrays, which are never empty in
        // their place.
        return new PlaceReport.ListingDetails(header, title, summary, photos, reviews, keywords, tags);
    }

    @Override
    public PlaceReport.ListingDetails[] newArray(int size) {
        return new PlaceReport.ListingDetails[size];
    }
}

package app.core2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link PlaceReport} instances from a parcel, reading the numbered fields its writeToParcel writes. */
public final class PlaceReportCreator implements Parcelable.Creator<PlaceReport> {

    @Override
    public PlaceReport createFromParcel(Parcel parcel) {
        // Fields that are missing from the parcel keep these defaults: 0, null or false.
        int code = 0;
        String name = null;
        String address = null;
        int count = 0;
        Point[] points = null;
        PlaceReport.Review review = null;
        PlaceReport.Photo photo = null;
        PlaceReport.Attribution attribution = null;
        PlaceReport.Rating rating = null;
        PlaceReport.Link link = null;
        PlaceReport.LatLng2 location = null;
        PlaceReport.ContactBlock contact = null;
        PlaceReport.ListingDetails details = null;
        PlaceReport.ContactInfo info = null;
        byte[] data = null;
        boolean open = false;
        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field number. Numbers 2 to 17 map in order to
            // the constructor arguments.
            switch (0xFFFF & header) {
                case 2:
                    code = ParcelUtils.readInt(parcel, header);
                    break;
                case 3:
                    name = ParcelUtils.readString(parcel, header);
                    break;
                case 4:
                    address = ParcelUtils.readString(parcel, header);
                    break;
                case 5:
                    count = ParcelUtils.readInt(parcel, header);
                    break;
                case 6:
                    // Each Point in the array is built by Point.CREATOR.
                    points = ParcelUtils.readParcelableArray(parcel, header, Point.CREATOR);
                    break;
                case 7:
                    // Nested objects are read with their own creators, each in its own
                    // length-bounded field.
                    review = ParcelUtils.readParcelable(parcel, header, PlaceReport.Review.CREATOR);
                    break;
                case 8:
                    photo = ParcelUtils.readParcelable(parcel, header, PlaceReport.Photo.CREATOR);
                    break;
                case 9:
                    attribution = ParcelUtils.readParcelable(parcel, header, PlaceReport.Attribution.CREATOR);
                    break;
                case 10:
                    rating = ParcelUtils.readParcelable(parcel, header, PlaceReport.Rating.CREATOR);
                    break;
                case 11:
                    link = ParcelUtils.readParcelable(parcel, header, PlaceReport.Link.CREATOR);
                    break;
                case 12:
                    location = ParcelUtils.readParcelable(parcel, header, PlaceReport.LatLng2.CREATOR);
                    break;
                case 13:
                    contact = ParcelUtils.readParcelable(parcel, header, PlaceReport.ContactBlock.CREATOR);
                    break;
                case 14:
                    details = ParcelUtils.readParcelable(parcel, header, PlaceReport.ListingDetails.CREATOR);
                    break;
                case 15:
                    info = ParcelUtils.readParcelable(parcel, header, PlaceReport.ContactInfo.CREATOR);
                    break;
                case 16:
                    data = ParcelUtils.readByteArray(parcel, header);
                    break;
                case 17:
                    open = ParcelUtils.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown field numbers are skipped, so a parcel from a writer with more
                    // fields still reads.
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        // Checks that the read ended exactly at the object's end.
        ParcelUtils.enforceEnd(parcel, end);
        // The argument order must match the field numbers above. Reordering would silently swap
        // values of the same type, such as name and address.
        return new PlaceReport(code, name, address, count, points, review, photo, attribution, rating, link, location, contact, details, info, data, open);
    }

    @Override
    public PlaceReport[] newArray(int size) {
        return new PlaceReport[size];
    }
}

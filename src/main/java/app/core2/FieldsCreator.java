/*
 * Rebuilds a PlaceReport.ContactInfo from a header-framed parcel. readHeader gives the end
 * position, then each field's header int selects where its string goes. Field ids 2 to 15 fill
 * fourteen strings in order, any other id is skipped, and enforceEnd checks that reading stopped
 * at that end.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class FieldsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int h = ParcelUtils.readHeader(parcel);
        String c = null;
        String d = null;
        String e = null;
        String f = null;
        String g = null;
        String hh = null;
        String ii = null;
        String jj = null;
        String k = null;
        String l = null;
        String m = null;
        String n = null;
        String o = null;
        String p = null;

        // Fields may arrive in any order or be missing; absent ones stay null.
        while (parcel.dataPosition() < h) {
            int header = parcel.readInt();
            // The low 16 bits hold the field id. A header whose low half is 7 routes to hh; one
            // whose low half is 1 or 16 is skipped.
            switch (65535 & header) {
                case 2:
                    c = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    d = ParcelUtils.readString(parcel, header);
                    break;
                case 4:
                    e = ParcelUtils.readString(parcel, header);
                    break;
                case 5:
                    f = ParcelUtils.readString(parcel, header);
                    break;
                case 6:
                    g = ParcelUtils.readString(parcel, header);
                    break;
                case 7:
                    hh = ParcelUtils.readString(parcel, header);
                    break;
                case 8:
                    ii = ParcelUtils.readString(parcel, header);
                    break;
                case 9:
                    jj = ParcelUtils.readString(parcel, header);
                    break;
                case 10:
                    k = ParcelUtils.readString(parcel, header);
                    break;
                case 11:
                    l = ParcelUtils.readString(parcel, header);
                    break;
                case 12:
                    m = ParcelUtils.readString(parcel, header);
                    break;
                case 13:
                    n = ParcelUtils.readString(parcel, header);
                    break;
                case 14:
                    o = ParcelUtils.readString(parcel, header);
                    break;
                case 15:
                    p = ParcelUtils.readString(parcel, header);
                    break;
                // Skipping unknown ids lets parcels with extra fields still decode.
                default:
                    ParcelUtils.skipField(parcel, header);
            }
        }

        ParcelUtils.enforceEnd(parcel, h);
        // Argument order follows field ids 2 through 15.
        return new PlaceReport.ContactInfo(c, d, e, f, g, hh, ii, jj, k, l, m, n, o, p);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlaceReport.ContactInfo[i];
    }
}

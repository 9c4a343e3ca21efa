/*
 * Parcelable creator that rebuilds a PlaceReport.Review by reading the parcel field by field up to
 * the end position given by the object header, then checking that reading stopped exactly there.
 * newArray creates arrays of the same Review type.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExtraDataCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n)
    {
        return new PlaceReport.Review[n];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel)
    {
        final int validateObjectHeader = ParcelUtils.readHeader(parcel);
        int int1 = 0;
        String string = null;
        String string2 = null;
        String string3 = null;
        while (parcel.dataPosition() < validateObjectHeader)
        {
            final int int2 = parcel.readInt();
            // Only the low 16 bits of each field header select the field: 2 fills the int, and 3,
            // 4 and 5 fill the three strings in order. Other ids are skipped, so absent fields
            // keep 0 or null, and a repeated id keeps its last value.
            switch (0xFFFF & int2)
            {
                case 2:
                {
                    int1 = ParcelUtils.readInt(parcel, int2);
                    break;
                }
                case 3:
                {
                    string = ParcelUtils.readString(parcel, int2);
                    break;
                }
                case 4:
                {
                    string2 = ParcelUtils.readString(parcel, int2);
                    break;
                }
                case 5:
                {
                    string3 = ParcelUtils.readString(parcel, int2);
                    break;
                }
                default:
                {
                    ParcelUtils.skipField(parcel, int2);
                    break;
                }
            }
        }
        ParcelUtils.enforceEnd(parcel, validateObjectHeader);
        return new PlaceReport.Review(int1, string, string2, string3);
    }
}

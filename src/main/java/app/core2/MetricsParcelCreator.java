/*
 * Rebuilds a MetricsData from a Parcel in the tagged-field layout that ParcelUtils reads. The
 * value from readHeader serves as the end position of this object's data, and each field is
 * preceded by an int header whose low 16 bits give its id. Ids 2, 3, 4 and 6 are ints and id 5 is
 * a long. Unknown ids are skipped, and ids that are absent keep their zero defaults.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class MetricsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = ParcelUtils.readHeader(parcel);
        int intField3 = 0;
        int intField2 = 0;
        int intField4 = 0;
        int intField6 = 0;
        long longField5 = 0L;
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            // Masking keeps only the low 16 bits, so a header of 0x00080004 still selects field 4.
            // A repeated id simply overwrites the earlier value.
            switch (0xFFFF & fieldHeader) {
                case 4: {
                    intField4 = ParcelUtils.readInt(parcel, fieldHeader);
                    break;
                }
                case 3: {
                    intField3 = ParcelUtils.readInt(parcel, fieldHeader);
                    break;
                }
                case 2: {
                    intField2 = ParcelUtils.readInt(parcel, fieldHeader);
                    break;
                }
                case 6: {
                    intField6 = ParcelUtils.readInt(parcel, fieldHeader);
                    break;
                }
                case 5: {
                    longField5 = ParcelUtils.readLong(parcel, fieldHeader);
                    break;
                }
                default: {
                    ParcelUtils.skipField(parcel, fieldHeader);
                    break;
                }
            }
        }
        ParcelUtils.enforceEnd(parcel, header);
        return new MetricsData(intField2, intField3, intField4, longField5, intField6);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        // Typed as MetricsData[] so that Parcel can fill arrays of that concrete type.
        return new MetricsData[n];
    }
}

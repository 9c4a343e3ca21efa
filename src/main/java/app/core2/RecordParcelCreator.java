/*
 * Reads an ExperimentTokens from a Parcel in the tagged-field layout that ParcelUtils decodes. The
 * header value marks where this object's data ends, and each field is preceded by an int whose low
 * 16 bits give its id. Id 2 is a string, 3 a byte array, 8 an int array, and 4 to 7 and 9 are
 * arrays of byte arrays. Unrecognized ids are skipped, and absent fields reach the constructor as
 * null.
 */
package app.core2;

import com.google.android.gms.phenotype.ExperimentTokens;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = ParcelUtils.readHeader(parcel);
        int[] intsField8 = null;
        byte[][] byteArraysField5 = null;
        byte[][] byteArraysField9 = null;
        byte[][] byteArraysField7 = null;
        byte[][] byteArraysField6 = null;

        byte[] bytesField3 = null;
        byte[][] byteArraysField4 = null;
        String stringField2 = null;
        // Fields may arrive in any order. A repeated id overwrites the earlier value, because each
        // case just reassigns its local.
        while (parcel.dataPosition() < header) {
            final int fieldHeader = parcel.readInt();
            switch (0xFFFF & fieldHeader) {
                case 4: {
                    byteArraysField4 = ParcelUtils.readByteArrayArray(parcel, fieldHeader);
                    break;
                }
                case 3: {
                    bytesField3 = ParcelUtils.readByteArray(parcel, fieldHeader);
                    break;
                }
                case 9: {
                    byteArraysField9 = ParcelUtils.readByteArrayArray(parcel, fieldHeader);
                    break;
                }
                case 2: {
                    stringField2 = ParcelUtils.readString(parcel, fieldHeader);
                    break;
                }
                case 8: {
                    intsField8 = ParcelUtils.readIntArray(parcel, fieldHeader);
                    break;
                }
                case 7: {
                    byteArraysField7 = ParcelUtils.readByteArrayArray(parcel, fieldHeader);
                    break;
                }
                case 6: {
                    byteArraysField6 = ParcelUtils.readByteArrayArray(parcel, fieldHeader);
                    break;
                }
                case 5: {
                    byteArraysField5 = ParcelUtils.readByteArrayArray(parcel, fieldHeader);
                    break;
                }
                default: {
                    ParcelUtils.skipField(parcel, fieldHeader);
                    break;
                }
            }
        }
        ParcelUtils.enforceEnd(parcel, header);
        // The constructor takes ids in order 2 through 9, unlike the order in which the locals are
        // declared, so a new field must be placed by its id here.
        return new ExperimentTokens(stringField2, bytesField3, byteArraysField4, byteArraysField5, byteArraysField6, byteArraysField7, intsField8, byteArraysField9);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new ExperimentTokens[n];
    }
}

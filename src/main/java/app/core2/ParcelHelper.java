/*
 * Static helpers for writing and reading booleans, binder interfaces and nullable parcelables in a
 * Parcel; each write needs the matching read, in the same order.
 */
package app.core2;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelHelper {
    static {
        ParcelHelper.class.getClassLoader();
    }

    private ParcelHelper() {
    }

    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, not just the 1 that writeBoolean writes.
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean z) {
        parcel.writeInt(z ? 1 : 0);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
        // A null interface writes a null binder instead of calling asBinder.
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    /** Writes 1 and the parcelable, or 0 for null. */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
    }

    /** Reads what writeParcelable wrote: null after a 0, else one object made by the creator. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeInterface(Parcel parcel, IInterface iInterface) {
        writeStrongInterface(parcel, iInterface);
    }
}

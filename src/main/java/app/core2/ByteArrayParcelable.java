/*
 * Wraps a byte array and an integer size so they can travel in an Android Parcel. The public
 * constructor takes the size from a FrameListener, and CREATOR rebuilds an instance from the
 * written fields.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public class ByteArrayParcelable implements ExtendedParcelable {
    private byte[] data;
    private boolean isRecycled = false;
    private int size;

    public ByteArrayParcelable(byte[] data, FrameListener fi) {
        this.data = data;
        // The size is read from the listener once, at construction.
        this.size = fi.getSize();
    }

    /**
     * Used only by CREATOR to rebuild an instance from fields it has already read.
     */
    private ByteArrayParcelable(byte[] data, int size) {
        this.data = data;
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Nothing is written once isRecycled is set.
        if (this.isRecycled) return;
        // The length goes first so the reader can allocate an array of exactly that length before
        // readByteArray fills it. The order length, bytes, size must match createFromParcel.
        parcel.writeInt(this.data.length);
        parcel.writeByteArray(this.data);
        parcel.writeInt(this.size);
    }

    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new Parcelable.Creator<ByteArrayParcelable>() {
        @Override
        public ByteArrayParcelable createFromParcel(Parcel parcel) {
            byte[] bytes;
            int size;
            bytes = new byte[parcel.readInt()];
            parcel.readByteArray(bytes);
            size = parcel.readInt();
            return new ByteArrayParcelable(bytes, size);
        }

        @Override
        public ByteArrayParcelable[] newArray(int length) {
            return new ByteArrayParcelable[length];
        }
    };

}

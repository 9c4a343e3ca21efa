/*
 * Lists three scanning progress styles and sends them through a Parcel as their ordinal.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An enumeration that specifies scanning progress style.
 */

public enum ProgressStyle implements Parcelable {
    NOTHING,
    ANIMATED_DOTS,
    STATIC_CHARS;

    public static final Parcelable.Creator<ProgressStyle> CREATOR = new Parcelable.Creator<ProgressStyle>() {
        @Override
        public ProgressStyle createFromParcel(Parcel in) {
            // Maps the stored ordinal back by position, so the order of constants must match on
            // both sides; an out-of-range int throws ArrayIndexOutOfBoundsException.
            return ProgressStyle.values()[in.readInt()];
        }

        @Override
        public ProgressStyle[] newArray(int size) {
            return new ProgressStyle[size];
        }
    };

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
}

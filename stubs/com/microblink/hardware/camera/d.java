// Stand-in for the document-recognition SDK's camera type (com.microblink.hardware.camera.d, not served).
package com.microblink.hardware.camera;

import android.os.Parcel;
import android.os.Parcelable;

/** Which camera to use. */
public enum d implements Parcelable {
    CAMERA_DEFAULT,
    CAMERA_BACKFACE,
    CAMERA_FRONTFACE;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Parcelable.Creator<d> CREATOR = new Parcelable.Creator<d>() {
        @Override
        public d createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public d[] newArray(int size) {
            return new d[size];
        }
    };
}

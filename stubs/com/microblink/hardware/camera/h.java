// Stand-in for the document-recognition SDK's video resolution preset (com.microblink.hardware.camera.h, not served).
package com.microblink.hardware.camera;

import android.os.Parcel;
import android.os.Parcelable;

/** A preview resolution preset; f() is its height in pixels (0 when the camera decides). */
public enum h implements Parcelable {
    VIDEO_RESOLUTION_DEFAULT(0),
    VIDEO_RESOLUTION_480p(480),
    VIDEO_RESOLUTION_720p(720),
    VIDEO_RESOLUTION_1080p(1080),
    VIDEO_RESOLUTION_2160p(2160),
    VIDEO_RESOLUTION_MAX_AVAILABLE(0);

    private final int height;

    h(int height) {
        this.height = height;
    }

    public int f() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Parcelable.Creator<h> CREATOR = new Parcelable.Creator<h>() {
        @Override
        public h createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public h[] newArray(int size) {
            return new h[size];
        }
    };
}

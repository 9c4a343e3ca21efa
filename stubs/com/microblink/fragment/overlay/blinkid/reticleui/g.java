// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.os.Parcel;
import android.os.Parcelable;

/** Texts and look of the reticle overlay, passed in a scan intent. */
public class g implements Parcelable {
    public static final Creator<g> CREATOR = new Creator<g>() {
        @Override
        public g createFromParcel(Parcel in) {
            return new g();
        }

        @Override
        public g[] newArray(int size) {
            return new g[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

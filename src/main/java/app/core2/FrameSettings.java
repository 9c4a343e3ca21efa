package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Frame settings of a camera session, carried in {@link CameraSettings}; it has no fields of its own. */
public class FrameSettings implements Parcelable {

    public static final Parcelable.Creator<FrameSettings> CREATOR = new Parcelable.Creator<FrameSettings>() {
        @Override
        public FrameSettings createFromParcel(Parcel parcel) {
            // Nothing is written, so nothing is read back. A fresh instance is the whole state.
            return new FrameSettings();
        }

        @Override
        public FrameSettings[] newArray(int size) {
            return new FrameSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing. createFromParcel reads nothing to match.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

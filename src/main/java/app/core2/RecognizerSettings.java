package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Recognizer settings of a camera session, carried in {@link CameraSettings}; it has no fields of its own. */
public class RecognizerSettings implements Parcelable {

    public static final Parcelable.Creator<RecognizerSettings> CREATOR = new Parcelable.Creator<RecognizerSettings>() {
        @Override
        public RecognizerSettings createFromParcel(Parcel parcel) {
            return new RecognizerSettings();
        }

        @Override
        public RecognizerSettings[] newArray(int size) {
            return new RecognizerSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

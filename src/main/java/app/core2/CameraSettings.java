/*
 * Carries camera, frame and recognizer settings plus three flags across Android component or
 * process boundaries as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same seven values in the same order, because a Parcel is read back strictly in sequence. CREATOR
 * is the entry point Android uses to rebuild instances from a Parcel.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraSettings implements Parcelable {

    public static final Creator<CameraSettings> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The byte argument only selects the Parcel constructor; the constructor never reads
            // it.
            return new CameraSettings(parcel, (byte)0);
        }

        @Override
        public final Object[] newArray(int n) {
            return new CameraSettings[n];
        }
    };
    public final com.microblink.hardware.camera.d cameraDevice;
    public final FrameSettings frameSettings;
    public final RecognizerSettings recognizerSettings;

    public final com.microblink.hardware.camera.h cameraHardware;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // Write order must match the constructor's read order exactly. Booleans go out as one byte
        // each, 1 for true and 0 for false.
        parcel.writeParcelable(this.cameraDevice, n);
        parcel.writeByte((byte)(this.firstFlag ? 1 : 0));
        parcel.writeParcelable(frameSettings, n);
        parcel.writeParcelable(recognizerSettings, n);
        parcel.writeByte((byte)(this.secondFlag ? 1 : 0));
        parcel.writeByte((byte)(this.thirdFlag ? 1 : 0));
        parcel.writeParcelable(this.cameraHardware, n);
    }

    public CameraSettings(Parcel parcel, byte n) {
        cameraDevice = (com.microblink.hardware.camera.d) parcel.readParcelable(com.microblink.hardware.camera.d.class.getClassLoader());
        // Any nonzero byte reads back as true, so the 1/0 encoding round-trips.
        this.firstFlag = parcel.readByte() != 0;
        frameSettings = (FrameSettings) parcel.readParcelable(FrameSettings.class.getClassLoader());
        recognizerSettings = (RecognizerSettings) parcel.readParcelable(RecognizerSettings.class.getClassLoader());
        this.secondFlag = parcel.readByte() != 0;
        this.thirdFlag = parcel.readByte() != 0;
        this.cameraHardware = (com.microblink.hardware.camera.h) parcel.readParcelable(com.microblink.hardware.camera.h.class.getClassLoader());
    }
}

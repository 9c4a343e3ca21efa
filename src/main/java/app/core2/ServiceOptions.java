package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Options handed to a detector service when it is created: the formats it should look for. */
public class ServiceOptions extends AbstractParcelable {

    public static final Parcelable.Creator<ServiceOptions> CREATOR = new Parcelable.Creator<ServiceOptions>() {
        @Override
        public ServiceOptions createFromParcel(Parcel parcel) {
            int formats = 0;
            int end = ParcelUtils.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((0xFFFF & header) == 2) {
                    formats = ParcelUtils.readInt(parcel, header);
                } else {
                    ParcelUtils.skipField(parcel, header);
                }
            }
            ParcelUtils.enforceEnd(parcel, end);
            return new ServiceOptions(formats);
        }

        @Override
        public ServiceOptions[] newArray(int size) {
            return new ServiceOptions[size];
        }
    };

    public final int formats;

    public ServiceOptions(int formats) {
        this.formats = formats;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelUtils.beginHeader(parcel);
        ParcelUtils.writeInt(parcel, 2, formats);
        ParcelUtils.finishObject(parcel, start);
    }
}

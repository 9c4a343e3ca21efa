package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Describes one frame handed to a detector: size, id, time and rotation. */
public class RequestParams extends AbstractParcelable {

    public static final Parcelable.Creator<RequestParams> CREATOR = new Parcelable.Creator<RequestParams>() {
        @Override
        public RequestParams createFromParcel(Parcel parcel) {
            // Fields absent from the parcel keep these zero defaults.
            int width = 0;
            int height = 0;
            int id = 0;
            long timestampMillis = 0;
            int rotation = 0;
            // end is the parcel position where this object's fields stop.
            int end = ParcelUtils.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of each field header are the field id. Ids 2 to 6 match
                // writeToParcel, and unknown ids are skipped so that parcels with extra fields
                // still read.
                switch (0xFFFF & header) {
                    case 2:
                        width = ParcelUtils.readInt(parcel, header);
                        break;
                    case 3:
                        height = ParcelUtils.readInt(parcel, header);
                        break;
                    case 4:
                        id = ParcelUtils.readInt(parcel, header);
                        break;
                    case 5:
                        timestampMillis = ParcelUtils.readLong(parcel, header);
                        break;
                    case 6:
                        rotation = ParcelUtils.readInt(parcel, header);
                        break;
                    default:
                        ParcelUtils.skipField(parcel, header);
                        break;
                }
            }
            ParcelUtils.enforceEnd(parcel, end);
            return new RequestParams(width, height, id, timestampMillis, rotation);
        }

        @Override
        public RequestParams[] newArray(int size) {
            return new RequestParams[size];
        }
    };

    public int width;
    public int height;
    public int id;
    public long timestampMillis;
    public int rotation;

    public RequestParams(int width, int height, int id, long timestampMillis, int rotation) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.timestampMillis = timestampMillis;
        this.rotation = rotation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelUtils.beginHeader(parcel);
        // Field ids must stay in step with the switch in createFromParcel, or existing parcels
        // read into the wrong fields.
        ParcelUtils.writeInt(parcel, 2, width);
        ParcelUtils.writeInt(parcel, 3, height);
        ParcelUtils.writeInt(parcel, 4, id);
        ParcelUtils.writeLong(parcel, 5, timestampMillis);
        ParcelUtils.writeInt(parcel, 6, rotation);
        ParcelUtils.finishObject(parcel, start);
    }
}

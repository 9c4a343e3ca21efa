package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable record of four int counters and a long, ids 2 to 6. */
public final class MetricsData extends AbstractParcelable {

    public static final Parcelable.Creator<MetricsData> CREATOR = new MetricsParcelCreator();

    public final int first;
    public final int second;
    public final int third;
    public final long value;
    public final int fourth;

    public MetricsData(int first, int second, int third, long value, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.value = value;
        this.fourth = fourth;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start marks where this object begins; finishObject needs it to close the object after
        // the last field.
        int start = ParcelUtils.beginHeader(parcel);
        // Each field is tagged with its id, 2 to 6, and the ids must stay distinct.
        ParcelUtils.writeInt(parcel, 2, first);
        ParcelUtils.writeInt(parcel, 3, second);
        ParcelUtils.writeInt(parcel, 4, third);
        ParcelUtils.writeLong(parcel, 5, value);
        ParcelUtils.writeInt(parcel, 6, fourth);
        ParcelUtils.finishObject(parcel, start);
    }
}

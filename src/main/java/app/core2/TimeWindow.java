/*
 * Immutable value holding an enabled flag plus start and end times. Equality and hashing use all
 * three fields, and TimeWindowCreator provides parcel support.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.NativeBridge;

import java.util.Arrays;

public final class TimeWindow extends AbstractParcelable {
    private final boolean enabled;
    private final long endTime;
    private final long startTime;

    public static final Parcelable.Creator<TimeWindow> CREATOR = new TimeWindowCreator();

    public TimeWindow(boolean enabled, long startTime, long endTime) {
        this.enabled = enabled;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (this == otherObj) return true;
        if (!(otherObj instanceof TimeWindow)) return false;
        TimeWindow other = (TimeWindow) otherObj;
        return this.enabled == other.enabled
                && this.startTime == other.startTime
                && this.endTime == other.endTime;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal windows hash alike.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(enabled), Long.valueOf(startTime), Long.valueOf(endTime)});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(NativeBridge.___78(27098));
        sb.append(enabled).append(NativeBridge.___78(27099));
        sb.append(startTime).append(NativeBridge.___78(27100));
        sb.append(endTime).append(NativeBridge.___78(27101));
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelUtils.beginHeader(out);
        ParcelUtils.writeBoolean(out, 1, this.enabled);
        ParcelUtils.writeLong(out, 2, this.endTime);
        ParcelUtils.writeLong(out, 3, this.startTime);
        ParcelUtils.finishObject(out, start);
    }
}

package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.clearcut.zzr;
import com.google.android.gms.phenotype.ExperimentTokens;

/** One logged event as it travels to the logging service: context, event bytes and experiment data. */
public final class LogEventParcel extends AbstractParcelable {

    public static final Parcelable.Creator<LogEventParcel> CREATOR = new ParcelPayloadCreator();

    /**
     * All fields are public and final, and the arrays are held as passed rather than copied.
     */
    public final zzr context;
    public final byte[] eventBytes;
    public final int[] testCodes;
    public final String[] packages;
    public final int[] experimentIds;
    public final byte[][] experimentTokens;
    public final boolean addExperiments;
    public final ExperimentTokens[] tokens;

    public LogEventParcel(zzr context, byte[] eventBytes, int[] testCodes, String[] packages, int[] experimentIds,
                          byte[][] experimentTokens, boolean addExperiments, ExperimentTokens[] tokens) {
        this.context = context;
        this.eventBytes = eventBytes;
        this.testCodes = testCodes;
        this.packages = packages;
        this.experimentIds = experimentIds;
        this.experimentTokens = experimentTokens;
        this.addExperiments = addExperiments;
        this.tokens = tokens;
    }

    /**
     * flags is passed on to the nested parcelables, context and tokens.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2 to 9 must match the ids CREATOR reads, and id 1 is never written.
        int start = ParcelUtils.beginHeader(parcel);
        ParcelUtils.writeParcelable(parcel, 2, context, flags, false);
        ParcelUtils.writeByteArray(parcel, 3, eventBytes, false);
        ParcelUtils.writeIntArray(parcel, 4, testCodes, false);
        ParcelUtils.writeStringArray(parcel, 5, packages, false);
        ParcelUtils.writeIntArray(parcel, 6, experimentIds, false);
        ParcelUtils.writeByteArrayArray(parcel, 7, experimentTokens, false);
        ParcelUtils.writeBoolean(parcel, 8, addExperiments);
        ParcelUtils.writeParcelableArray(parcel, 9, tokens, flags, false);
        // Must pair with beginHeader and use the start position it returned.
        ParcelUtils.finishObject(parcel, start);
    }
}

package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zav;

/** Answer of the sign-in service: a connection result and, on success, the resolved account. */
public final class StatusResult extends AbstractParcelable {

    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();

    /**
     * version is written to the parcel, but no getter exposes it.
     */
    private final int version;
    private final ParcelResult result;
    private final zav accountResponse;

    public StatusResult(int version, ParcelResult result, zav accountResponse) {
        this.version = version;
        this.result = result;
        this.accountResponse = accountResponse;
    }

    public ParcelResult getResult() {
        return result;
    }

    public zav getAccountResponse() {
        return accountResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelUtils.beginHeader(parcel);
        // Fields are written under ids 1 version, 2 connection result and 3 account response; the
        // reading side must use the same ids.
        ParcelUtils.writeInt(parcel, 1, version);
        ParcelUtils.writeParcelable(parcel, 2, result, flags, false);
        ParcelUtils.writeParcelable(parcel, 3, accountResponse, flags, false);
        // Must pair with beginHeader and use the start position it returned.
        ParcelUtils.finishObject(parcel, start);
    }
}

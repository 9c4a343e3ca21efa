package app.core2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** Outcome of connecting to Play services: a status code, and a pending intent that can resolve it. */
public final class ParcelResult extends AbstractParcelable {

    public static final Parcelable.Creator<ParcelResult> CREATOR = new StatusCreator();

    /**
     * The index is the status code, so 0 is SUCCESS and 13 is CANCELED. Slot 12 has no name and is
     * reported as UNKNOWN_ERROR_CODE(12).
     */
    private static final String[] STATUS_NAMES = {
        "SUCCESS", "SERVICE_MISSING", "SERVICE_VERSION_UPDATE_REQUIRED", "SERVICE_DISABLED",
        "SIGN_IN_REQUIRED", "INVALID_ACCOUNT", "RESOLUTION_REQUIRED", "NETWORK_ERROR",
        "INTERNAL_ERROR", "SERVICE_INVALID", "DEVELOPER_ERROR", "LICENSE_CHECK_FAILED", null,
        "CANCELED", "TIMEOUT", "INTERRUPTED", "API_UNAVAILABLE", "SIGN_IN_FAILED",
        "SERVICE_UPDATING", "SERVICE_MISSING_PERMISSION", "RESTRICTED_PROFILE", "API_VERSION_UPDATE_REQUIRED",
        "RESOLUTION_ACTIVITY_NOT_FOUND", "API_DISABLED", "API_DISABLED_FOR_CONNECTION"
    };

    private final int version;
    private final int errorCode;
    private final PendingIntent resolution;
    private final String message;

    public ParcelResult(int version, int errorCode, PendingIntent resolution, String message) {
        this.version = version;
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.message = message;
    }

    /** The constant name of a status code, or UNKNOWN_ERROR_CODE(n) for one without a name. */
    public static String statusString(int status) {
        // 99 and 1500 lie beyond the table, so they are checked before the lookup.
        if (status == 99) {
            return "UNFINISHED";
        }
        if (status == 1500) {
            return "DRIVE_EXTERNAL_STORAGE_REQUIRED";
        }
        // The bounds check keeps negative or large codes from indexing out of range; for example,
        // 30 gives UNKNOWN_ERROR_CODE(30).
        if (status >= 0 && status < STATUS_NAMES.length && STATUS_NAMES[status] != null) {
            return STATUS_NAMES[status];
        }
        return "UNKNOWN_ERROR_CODE(" + status + ")";
    }

    public boolean hasResolution() {
        // Success (0) never counts as resolvable, even with an intent attached.
        return errorCode != 0 && resolution != null;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 4 form the parcel layout, and finishObject closes the header opened at
        // start.
        int start = ParcelUtils.beginHeader(parcel);
        ParcelUtils.writeInt(parcel, 1, version);
        ParcelUtils.writeInt(parcel, 2, errorCode);
        ParcelUtils.writeParcelable(parcel, 3, resolution, flags, false);
        ParcelUtils.writeString(parcel, 4, message, false);
        ParcelUtils.finishObject(parcel, start);
    }
}

package app.core2;

import android.os.Build;

/** The figures of one licence usage report. */
public final class UsageReport {
    public final String libraryVersion;
    public final String clientId;
    public final long recognitionCount;
    public final String licenseId;
    public final String licensee;
    public final String packageName;
    /**
     * These three are not passed in; they are read from the device when the report is built.
     */
    public final String platform = "Android";
    public final String osVersion = Build.VERSION.RELEASE;
    public final String deviceModel = Build.MODEL;

    public UsageReport(String libraryVersion, String clientId, long recognitionCount, String licenseId,
                       String licensee, String packageName) {
        this.libraryVersion = libraryVersion;
        this.clientId = clientId;
        this.recognitionCount = recognitionCount;
        this.licenseId = licenseId;
        this.licensee = licensee;
        this.packageName = packageName;
    }
}

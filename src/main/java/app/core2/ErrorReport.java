/*
 * Mutable collection of error diagnostics filled through setters: device and OS details, app and
 * configuration versions, an error code, a message, a stack trace, a token serial, a timestamp
 * string and an id. equals and hashCode both use all twelve fields. toString shows only the
 * message.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Objects;

public class ErrorReport {
    private String appVersion;
    /**
     * Compared and hashed through UserProfile's own equals and hashCode.
     */
    private UserProfile configuration;
    private String configurationVersion;
    private String deviceName;
    private int errorCode;
    private String message;
    private String os;
    private String osVersion;
    private String stackTrace;
    private String tokenSerial;
    /**
     * Kept as a plain string; nothing here parses or checks its format.
     */
    private String utcTimestampIso8601;
    private String uuid;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setConfiguration(UserProfile configuration) {
        this.configuration = configuration;
    }

    public void setConfigurationVersion(String configurationVersion) {
        this.configurationVersion = configurationVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclass instances never compare equal.
        if (obj == null || ErrorReport.class != obj.getClass()) {
            return false;
        }
        ErrorReport errorReport = (ErrorReport) obj;
        // Every field takes part, errorCode by value and the rest with Objects.equals, so nulls in
        // the same fields match.
        if (this.errorCode == errorReport.errorCode && Objects.equals(this.os, errorReport.os) && Objects.equals(this.deviceName, errorReport.deviceName) && Objects.equals(this.osVersion, errorReport.osVersion) && Objects.equals(this.appVersion, errorReport.appVersion) && Objects.equals(this.uuid, errorReport.uuid) && Objects.equals(this.tokenSerial, errorReport.tokenSerial) && Objects.equals(this.configurationVersion, errorReport.configurationVersion) && Objects.equals(this.configuration, errorReport.configuration) && Objects.equals(this.stackTrace, errorReport.stackTrace) && Objects.equals(this.message, errorReport.message) && Objects.equals(this.utcTimestampIso8601, errorReport.utcTimestampIso8601)) {
            return true;
        }
        return false;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields as equals, which keeps equal reports hashing alike.
        return Objects.hash(this.os, this.deviceName, this.osVersion, this.appVersion, this.uuid, this.tokenSerial, this.configurationVersion, this.configuration, this.errorCode, this.stackTrace, this.message, this.utcTimestampIso8601);
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setTokenSerial(String tokenSerial) {
        this.tokenSerial = tokenSerial;
    }

    public void setUtcTimestampIso8601(String utcTimestampIso8601) {
        this.utcTimestampIso8601 = utcTimestampIso8601;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Builds a prefix string from NativeBridge, then the message, then a closing quote and
        // brace; the other fields are left out of the text.
        return StringBuilderFactory.create(NativeBridge.getString(23433)).append(this.message).append('\'').append('}').toString();
    }
}

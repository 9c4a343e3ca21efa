/*
 * Assembles an ErrorReport that holds device details, the stored configuration and a failure, then
 * sends it as an ApiEvent.MOBILE_ERROR through the Dispatcher. All three public entry points end
 * in sendErrorReport. reportError derives the error code from the throwable, while report and
 * sendErrorReport take the code from the caller. Before the configuration is attached, its email,
 * phone number, personal number and description are overwritten with a replacement string.
 */
package com.ralvivia.frejaeid.services.general;

import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import app.core2.ActivityException;
import app.core2.ApiEvent;
import app.core2.ConfigManager;
import app.core2.Dispatcher;
import app.core2.ErrorCode;
import app.core2.ErrorReport;
import app.core2.UserProfile;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public class ErrorReporter {
    private ConfigManager config;
    private DeviceInfo appInfo;
    private BuildChecks environment;
    private Dispatcher sender;
    private DateParser clock;

    public void sendErrorReport(String message, int errorCode, Throwable throwable) {
        ErrorReport report = new ErrorReport();
        report.setDeviceName(this.appInfo.getDeviceName());
        report.setOsVersion(Build.VERSION.RELEASE);
        report.setOs(NativeBridge.resolveString(24729));
        // The user id and the token serial are set only when the matching configuration exists;
        // otherwise those report fields stay unset.
        if (this.config.hasOcraSuite()) {
            report.setUuid(this.config.getConfig().getUserId());
        }
        if (this.config.hasTokenConfig()) {
            report.setTokenSerial(this.config.getTokenConfig().getSerialNumber());
        }
        report.setConfigurationVersion(this.config.getStoredConfigVersion());
        // Personal data is masked in the copy that is sent with the report
        UserProfile config = this.config.getConfig().clone();
        String replacement = NativeBridge.resolveString(24730);
        config.setEmail(replacement);
        config.setPhoneNumber(replacement);
        config.setPersonalNumber(replacement);
        // A description is kept up to and including the first occurrence of the token, followed by
        // the replacement, so P + token + S becomes P + token + replacement. An empty description,
        // or one without the token, is sent as the replacement alone.
        String description = config.getDescription();
        if (!MediaSessionCompat.isNullOrEmpty(description)) {
            String token = NativeBridge.resolveString(24731);
            int indexOf = description.indexOf(token);
            if (indexOf != -1) {
                replacement = description.substring(0, indexOf) + token + replacement;
            }
        }
        config.setDescription(replacement);
        report.setConfiguration(config);
        report.setErrorCode(errorCode);
        report.setMessage(message);
        report.setUtcTimestampIso8601(formatUtc(new Date()));
        // Without a throwable the report carries no stack trace.
        if (throwable != null) {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            report.setStackTrace(stringWriter.toString());
        }
        report.toString();
        this.sender.dispatch(ApiEvent.MOBILE_ERROR, report);
    }

    public ErrorReporter(ConfigManager config, DeviceInfo appInfo, BuildChecks environment, DateParser clock, Dispatcher sender) {
        this.config = config;
        this.appInfo = appInfo;
        this.environment = environment;
        this.sender = sender;
        this.clock = clock;
    }

    public void reportError(String message, Throwable throwable) {
        int defaultCode = ErrorCode.INTERNAL_ERROR.getCode();
        // An ActivityException supplies its own error code; any other throwable, or null, gets the
        // code of INTERNAL_ERROR.
        sendErrorReport(message, throwable instanceof ActivityException ? ((ActivityException)throwable).getErrorCode() : defaultCode, throwable);
    }

    /** The time as an ISO 8601 UTC timestamp, e.g. 2020-01-31T12:00:00.000Z. */
    private static String formatUtc(Date date) {
        // SimpleDateFormat keeps mutable state, so a new instance is made on each call and none is
        // shared between threads. Locale.ROOT keeps the output independent of the device locale.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ROOT);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public void report(String message, int errorCode, Throwable throwable) {
        sendErrorReport(message, errorCode, throwable);
    }
}

package app.core2;

/** Flags that switch analytics, crash reporting and remote configuration. */
public interface ServiceFlags {
    boolean isAvailable();
    boolean isAnalyticsEnabled();
    boolean isCrashReportingEnabled();
    boolean isRemoteConfigEnabled();
}

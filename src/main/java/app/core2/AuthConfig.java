/*
 * Settings for reaching an auth endpoint (address, outcome status and timeout), created through
 * Builder.
 */
package app.core2;

public abstract class AuthConfig {

    public enum Status {
        OK,
        BAD_CONFIG,
        AUTH_ERROR
    }

    public abstract String endpoint();

    public abstract Status status();

    public abstract long timeoutMillis();

    /**
     * Returns the concrete TimedValue builder with the timeout preset to 0, so a config built
     * without setTimeoutMillis reports 0.
     */
    public static Builder builder() {
        TimedValue.TimedValueBuilder builder = new TimedValue.TimedValueBuilder();
        builder.setTimeoutMillis(0L);
        return builder;
    }

    public abstract static class Builder {
        public abstract AuthConfig build();

        public abstract Builder setEndpoint(String str);

        public abstract Builder setStatus(Status status);

        public abstract Builder setTimeoutMillis(long j);
    }
}

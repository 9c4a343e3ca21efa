/*
 * Holds an immutable set of API options. The only constructor is private and sets every flag to
 * false and every nullable field to null. DEFAULT is therefore the only instance, and each getter
 * on it returns false or null.
 */
package app.core2;

import androidx.annotation.Nullable;

public final class CredentialOptions implements com.google.android.gms.common.api.Api.ApiOptions.Optional {
    /**
     * Shared instance for callers that need an options object. Its state cannot change because
     * every field is final and set only in the private constructor.
     */
    public static final CredentialOptions DEFAULT = new CredentialOptions();

    private final boolean enabled;
    private final boolean cacheable;

    @Nullable
    private final String sessionId;

    private final boolean signed;
    private final boolean verified;

    @Nullable
    private final String accountName;

    @Nullable
    private final Long timeoutMillis;
    @Nullable
    private final Long creationTime;

    private CredentialOptions() {
        this.enabled = false;
        this.cacheable = false;
        this.sessionId = null;
        this.signed = false;
        this.verified = false;
        this.accountName = null;
        this.timeoutMillis = null;
        this.creationTime = null;
    }

    @Nullable
    public final Long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Nullable
    public final String getAccountName() {
        return this.accountName;
    }

    @Nullable
    public final Long getCreationTime() {
        return this.creationTime;
    }

    @Nullable
    public final String getSessionId() {
        return this.sessionId;
    }

    public final boolean isSigned() {
        return this.signed;
    }

    public final boolean isCacheable() {
        return this.cacheable;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isVerified() {
        return this.verified;
    }


}

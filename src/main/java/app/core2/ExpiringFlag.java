package app.core2;

import app.core.NativeBridge;

import java.io.Serializable;

/**
 * Immutable, serializable pair of an on/off flag and an expiry time. Equality and hashing use both
 * fields.
 */
public final class ExpiringFlag implements Serializable {
    private final boolean enabled;
    private final long expiryTime;

    public ExpiringFlag(boolean enabled, long expiryTime) {
        this.enabled = enabled;
        this.expiryTime = expiryTime;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final long getExpiryTime() {
        return this.expiryTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpiringFlag)) {
            return false;
        }
        ExpiringFlag other = (ExpiringFlag) obj;
        // Both fields must match: the flags true/5 and true/6 are not equal.
        if (this.enabled != other.enabled || this.expiryTime != other.expiryTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int enabled = this.enabled ? 1 : 0;
        // Gives 31 when enabled and 0 when disabled.
        int i = (enabled != 0 ? 1 : enabled) * 31;
        long j = this.expiryTime;
        // The long is folded into an int by XOR of its high and low halves; enabled with expiry 5
        // gives 31 + 5 = 36.
        return i + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public String toString() {
        return StringBuilderFactory.start(NativeBridge.___78(1665)).append(this.enabled).append(NativeBridge.___78(1666)).append(this.expiryTime).append(NativeBridge.___78(1667)).toString();
    }
}

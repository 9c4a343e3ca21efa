/*
 * Holds one server timestamp in milliseconds and is the response type of SET_PROTOCOL_VERSION. No
 * code here writes the field, so it stays 0 unless it is filled from outside.
 */
package app.core2;

import java.util.Objects;

public class ServerTime {
    private long serverTimeInMilliseconds;

    public long getServerTimeInMilliseconds() {
        return this.serverTimeInMilliseconds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means a subclass instance never equals a ServerTime.
        if (obj == null || ServerTime.class != obj.getClass()) {
            return false;
        }
        return this.serverTimeInMilliseconds == ((ServerTime) obj).serverTimeInMilliseconds;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Long.valueOf(this.serverTimeInMilliseconds));
    }
}

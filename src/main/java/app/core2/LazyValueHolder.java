/*
 * Holds an ErrorInfo value together with a cached ByteString3 form of it. Both fields are volatile
 * and filled lazily, with double-checked locking on this. replace swaps in a new value and clears
 * the cache, and getBytes fills the cache from the value's headers on first use. equals compares
 * holders by value when either one has a value and by bytes otherwise, and the static block loads
 * RegistryLoader before any holder is used.
 */
package app.core2;

public class LazyValueHolder {
    private volatile ErrorInfo lazyValue;
    private volatile ByteString3 cachedBytes;

    static {
        RegistryLoader.ensureLoaded();
    }

    /**
     * Sets the value only when none is held yet, setting the cache to EMPTY at the same time, then
     * returns whatever value is held afterwards.
     */
    private ErrorInfo initOnce(ErrorInfo value) {
        if (this.lazyValue == null) {
            synchronized (this) {
                if (this.lazyValue == null) {
                    try {
                        if (false) {
                            throw (IoFailure) null;
                        }
                        this.lazyValue = value;
                        this.cachedBytes = ByteString3.EMPTY;
                    } catch (IoFailure e) {
                        this.lazyValue = value;
                        this.cachedBytes = ByteString3.EMPTY;
                    }
                }
            }
        }
        return this.lazyValue;
    }

    public final ErrorInfo replace(ErrorInfo value) {
        ErrorInfo previous = this.lazyValue;
        // Dropping the cache makes the next getBytes rebuild it from the new value; the previous
        // value, possibly null, is returned.
        this.cachedBytes = null;
        this.lazyValue = value;
        return previous;
    }

    public final int getSerializedSize() {
        // Prefers the cached bytes' size; with no cache it returns the value's getStatusCode(),
        // and 0 when both are unset.
        if (this.cachedBytes != null) {
            return this.cachedBytes.size();
        }
        if (this.lazyValue != null) {
            return this.lazyValue.getStatusCode();
        }
        return 0;
    }

    public final ByteString3 getBytes() {
        if (this.cachedBytes != null) {
            return this.cachedBytes;
        }
        synchronized(this) {
            if (this.cachedBytes != null) {
                return this.cachedBytes;
            }
            // With no value the cache becomes EMPTY, so getBytes never returns null.
            this.cachedBytes = this.lazyValue == null ? ByteString3.EMPTY : this.lazyValue.getHeaders();
            return this.cachedBytes;
        }
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof LazyValueHolder)) {
            return false;
        }
        LazyValueHolder lazyFieldLite = (LazyValueHolder) o;
        MessageLiteMarker value1 = this.lazyValue;
        MessageLiteMarker value2 = lazyFieldLite.lazyValue;
        if(value1 == null && value2 == null) {
            // Neither holder has a value, so they are compared by bytes; two fresh holders both
            // give EMPTY and are equal.
            return this.getBytes().equals(lazyFieldLite.getBytes());
        }
        if(value1 != null && value2 != null) {
            return value1.equals(value2);
        }
        if(value1 != null) {
            // Only one side has a value: the other side gets that value's getPolicy() result
            // through initOnce, which sets it only if still unset, so equals may fill in the other
            // holder.
            return value1.equals(lazyFieldLite.initOnce(value1.getPolicy()));
        }
        return this.initOnce(value2.getPolicy()).equals(value2);
    }

    @Override
    public int hashCode() {
        // Every holder hashes to 1, which stays consistent with equals however the values are
        // filled in.
        return 1;
    }
}

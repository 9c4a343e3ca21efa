/*
 * Holds a message field in up to two forms, the message value and cached bytes, both volatile so
 * reads without the lock see the latest writes. getSerializedSize and getBytes prefer the cached
 * bytes, and replaceValue clears them so they do not outlive the value they came from. equals
 * compares whichever forms both sides hold.
 */
package app.core2;

public class LazyField {
    private volatile ByteString2 cachedBytes;
    private volatile ProtoMessage11 value;

    static {
        // Loading this class first makes the registry create its instance.
        ExtensionRegistry2.getInstance();
    }

    private final ProtoMessage11 lazyInit(ProtoMessage11 message) {
        // Checked once without the lock and again inside it, so a value another thread has already
        // set is kept rather than overwritten by the given message.
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        // never thrown; keeps the catch clause below legal
                        if (false) {
                            throw (ProtoException) null;
                        }
                        this.value = message;
                        this.cachedBytes = ByteString2.EMPTY;
                    } catch (ProtoException e) {
                        this.value = message;
                        this.cachedBytes = ByteString2.EMPTY;
                    }
                }
            }
        }
        return this.value;
    }

    public final int getSerializedSize() {
        ByteString2 byteString2 = this.cachedBytes;
        if (byteString2 != null) {
            return byteString2.size();
        }
        ProtoMessage11 message = this.value;
        if (message != null) {
            return message.getSerializedSize();
        }
        return 0;
    }

    public final ProtoMessage11 replaceValue(ProtoMessage11 message) {
        ProtoMessage11 previous = this.value;
        // Cached bytes are dropped so later size and byte reads come from the new message.
        this.cachedBytes = null;
        this.value = message;
        return previous;
    }

    public final ByteString2 getBytes() {
        // Fast path without the lock; the lock and the second check make only one thread fill the
        // cache.
        if (this.cachedBytes != null) {
            return this.cachedBytes;
        }
        synchronized (this) {
            if (this.cachedBytes != null) {
                return this.cachedBytes;
            }
            if (this.value == null) {
                this.cachedBytes = ByteString2.EMPTY;
            } else {
                this.cachedBytes = this.value.getDefaultInstance();
            }
            ByteString2 byteString2 = this.cachedBytes;
            return byteString2;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyField)) {
            return false;
        }
        LazyField other = (LazyField) obj;
        MessageBase value = this.value;
        MessageBase otherValue = other.value;
        // Neither side has a value: compare bytes; both have one: compare values; only one has
        // one: fill the other side through lazyInit with this side's capabilities, then compare.
        if (value == null && otherValue == null) {
            return getBytes().equals(other.getBytes());
        }
        if (value != null && otherValue != null) {
            return value.equals(otherValue);
        }
        if (value != null) {
            return value.equals(other.lazyInit(value.getCapabilities()));
        }
        return lazyInit(otherValue.getCapabilities()).equals(otherValue);
    }

    public int hashCode() {
        // A constant hash, so fields found equal through either form still hash alike.
        return 1;
    }
}

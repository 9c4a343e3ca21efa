/*
 * Holds a message as a StreamWritable value, its serialized Metadata form, or both, using volatile
 * fields and double-checked locking for lazy fills. setValue replaces the value and clears the
 * cached bytes so they are rebuilt from the new value. getByteString builds the bytes on first use
 * and caches them. getSerializedSize prefers the cached bytes' size, then the value's own size,
 * then 0. equals compares values when both sides have one and bytes when neither does; otherwise
 * it fills the missing side from the present side's getState result.
 */
package app.core2;

public class LazyValue2 {
    private volatile Metadata cachedBytes;
    private volatile StreamWritable cachedValue;

    static {
        // Bootstrap.init runs once, when the class loads, before any instance exists.
        Bootstrap.init();
    }

    private final StreamWritable ensureValue(StreamWritable streamWritable) {
        // The value is stored only if none is set, and the current value is returned either way.
        if (this.cachedValue == null) {
            synchronized (this) {
                if (this.cachedValue == null) {
                    try {
                        this.cachedValue = streamWritable;
                        this.cachedBytes = Metadata.EMPTY;
                    } catch (DecodeException unused) {
                        this.cachedValue = streamWritable;
                        cachedBytes = Metadata.EMPTY;
                    }
                }
            }
        }
        return this.cachedValue;
    }

    public final StreamWritable setValue(StreamWritable streamWritable) {
        StreamWritable previous = this.cachedValue;
        // The bytes are cleared before the new value is stored, so a later getByteString
        // serializes that value afresh.
        this.cachedBytes = null;
        this.cachedValue = streamWritable;
        return previous;
    }

    public final int getSerializedSize() {
        if (this.cachedBytes != null) {
            return this.cachedBytes.size();
        }
        if (this.cachedValue != null) {
            return this.cachedValue.getSize();
        }
        return 0;
    }

    public final Metadata getByteString() {
        if (this.cachedBytes != null) {
            return this.cachedBytes;
        }
        // The second check inside the lock stops two threads from both building the bytes.
        synchronized (this) {
            if (this.cachedBytes != null) {
                Metadata metadata = this.cachedBytes;
                return metadata;
            }
            Metadata metadata2;
            if (this.cachedValue != null) {
                metadata2 = this.cachedValue.getMetadata();
            } else {
                metadata2 = Metadata.EMPTY;
            }
            this.cachedBytes = metadata2;
            Metadata metadata = this.cachedBytes;
            return metadata;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LazyValue2)) {
            return false;
        }
        LazyValue2 lazyValue2 = (LazyValue2) obj;
        WritableSource own = this.cachedValue;
        WritableSource other = lazyValue2.cachedValue;
        boolean equals;
        if (own == null && other == null) {
            equals = getByteString().equals(lazyValue2.getByteString());
        } else if (own != null && other != null) {
            equals = own.equals(other);
        } else if (own != null) {
            return own.equals(lazyValue2.ensureValue(own.getState()));
        } else {
            return ensureValue(other.getState()).equals(other);
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps instances that compare equal by value or by bytes in the same
        // bucket; every instance hashes alike.
        return 1;
    }
}

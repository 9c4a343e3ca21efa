/*
 * Pairs a NonNullString key with a byte array and compares instances by value: equality and
 * hashing use the key and the array contents, not array identity.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Arrays;

public final class KeyedData {

    private final NonNullString key;

    private final byte[] data;

    /**
     * Both arguments must be non-null. The array is stored as given, not copied, so later changes
     * by the caller show through getData().
     */
    public KeyedData(NonNullString key, byte[] data) {
        if (key == null) {
            throw new NullPointerException(NativeBridge.___78(6194));
        }
        if (data == null) {
            throw new NullPointerException(NativeBridge.___78(6193));
        }
        this.key = key;
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }

    public NonNullString getKey() {
        return this.key;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyedData)) {
            return false;
        }
        KeyedData other = (KeyedData) obj;
        if (this.key.equals(other.key)) {
            return Arrays.equals(this.data, other.data);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Mixes the key hash with 1000003 and XORs in Arrays.hashCode, so two instances that are
        // equal by key and array contents always hash alike.
        return (this.key.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.data);
    }

    @Override // java.lang.Object
    public String toString() {
        // Only the key goes into the text; the data bytes are left out.
        return StringBuilderFactory.create(NativeBridge.___78(6195)).append(this.key).append(NativeBridge.___78(6196)).toString();
    }
}

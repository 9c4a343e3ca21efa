package app.core2;

import java.util.Arrays;

/** An immutable run of bytes, such as a header name or value read from a compressed block. */
public final class PackedBytes {
    public final byte[] bytes;

    private PackedBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Wraps a copy of the bytes. */
    public static PackedBytes of(byte[] bytes) {
        // The copy keeps later changes to the caller's array from altering this value or its hash.
        return new PackedBytes(bytes.clone());
    }

    /** These bytes with ASCII capitals made lower case; this object itself when there are none. */
    public PackedBytes unpack() {
        // Bytes before the first capital are already lower case, so the inner loop starts at i.
        for (int i = 0; i < this.bytes.length; i++) {
            byte c = this.bytes[i];
            if (c >= 'A' && c <= 'Z') {
                byte[] lower = this.bytes.clone();
                for (int j = i; j < lower.length; j++) {
                    if (lower[j] >= 'A' && lower[j] <= 'Z') {
                        // Adds 32: 'H' (72) becomes 'h' (104). Non-ASCII bytes are negative and
                        // never match.
                        lower[j] = (byte) (lower[j] + ('a' - 'A'));
                    }
                }
                return new PackedBytes(lower);
            }
        }
        // Returns the same instance, not a copy.
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedBytes && Arrays.equals(this.bytes, ((PackedBytes) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}

package app.core2;

import java.util.Arrays;

/**
 * Holds secret input bytes (a PIN or a confirmation code) until they are used; wipe() overwrites
 * them with zeros.
 */
public class KeyPair2 implements java.io.Serializable {
    /**
     * Stored as given, not copied, so wipe() also zeroes the arrays that the getters returned.
     */
    private final byte[] bytes;

    public KeyPair2(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /** The secret as key material. */
    public byte[] getPrivate() {
        return bytes;
    }

    /** The secret as salt for hashing. */
    public byte[] getSalt() {
        return bytes;
    }

    public void wipe() {
        // A null secret is allowed; wipe then does nothing.
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    public void clear() {
        wipe();
    }
}

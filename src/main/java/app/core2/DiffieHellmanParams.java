/*
 * Wraps a byte array so that two wrappers are equal, and hash alike, when their bytes match. The
 * array is kept by reference, so changing it afterwards changes both results.
 */
package app.core2;

import java.util.Arrays;

public class DiffieHellmanParams {
    private byte[] dhParameters;

    public DiffieHellmanParams(byte[] bArr) {
        this.dhParameters = bArr;
    }

    public boolean equals(Object obj) {
        boolean z;
        boolean z2;
        if (this == obj) {
            z = true;
        } else {
            z = false;
        }
        if (obj == null) {
            z2 = true;
        } else {
            z2 = false;
        }
        // The same object returns true and null returns false, both before the exact-class check.
        if (z || z2) {
            return z;
        }
        if (DiffieHellmanParams.class != obj.getClass()) {
            return false;
        }
        if (!Arrays.equals(this.dhParameters, ((DiffieHellmanParams) obj).dhParameters)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(this.dhParameters);
    }
}

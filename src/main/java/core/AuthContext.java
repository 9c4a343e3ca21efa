package core;

import java.io.Serializable;
import java.util.Arrays;

/** Secret bytes (a PIN) kept until a request is sent; clear() overwrites them. */
public class AuthContext implements Serializable {
    private final byte[] value;

    public AuthContext(byte[] value) {
        this.value = value;
    }

    public byte[] getValue() {
        return value;
    }

    public void clear() {
        if (value != null) {
            Arrays.fill(value, (byte) 0);
        }
    }
}

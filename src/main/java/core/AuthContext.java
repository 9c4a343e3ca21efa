package core;

import java.io.Serializable;

import app.core2.KeyPair2;

/** Secret bytes (a PIN) kept until a request is sent, and passed between screens; clear() overwrites them. */
public class AuthContext extends KeyPair2 implements Serializable {

    public AuthContext(byte[] value) {
        super(value);
    }

    /**
     * The base class's bytes, under the name the screens use.
     */
    public byte[] getValue() {
        return getBytes();
    }
}

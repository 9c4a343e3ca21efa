package com.ralvivia.frejaeid.services.general;

import java.util.Arrays;

import app.core2.KeyPair2;

/** Small helpers for byte arrays that hold secrets: joining, testing and wiping them. */
public class ByteArrays {
    /** Overwrites the array with zeros so the secret does not linger in memory. */
    public void wipe(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }

    /** Wipes the secret held by the key pair. */
    public void clear(KeyPair2 keyPair) {
        if (keyPair != null) {
            keyPair.wipe();
        }
    }

    public boolean isEmpty(byte[] data) {
        // Null counts as empty.
        return data == null || data.length == 0;
    }

    public byte[] concat(byte[] first, byte[] second) {
        // Neither array may be null. The result is a new array, and the inputs are left as they
        // are, so secret inputs must be wiped separately.
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}

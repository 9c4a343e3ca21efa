/*
 * Wraps a byte array whose equality and hash depend on its contents. The getter hands out the
 * array itself, so changes made through it alter equality and the hash.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Arrays;

public class SignedData {

    private byte[] dataToSign;



    public byte[] getDataToSign() {
        return dataToSign;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SignedData.class != o.getClass()) return false;
        SignedData that = (SignedData) o;
        // Two null arrays count as equal; otherwise the lengths and each element must match.
        return Arrays.equals(dataToSign, that.dataToSign);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(dataToSign);
    }

    @Override
    public String toString() {
        return StringBuilderFactory.newBuilder(NativeBridge.___78(17303)).append(dataToSign)
                .append('}').toString();
    }
}

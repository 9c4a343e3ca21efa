/*
 * Holds a serial number, a token key byte array and an ocraSuite string, readable through getters
 * and compared by value. equals and hashCode use all three fields and compare the key by content.
 * toString prints the serial number and suite but not the key.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.Objects;

public class TokenRecord {
    private String serialNumber;
    private byte[] tokenKey;

    private String ocraSuite;

    public TokenRecord() {
    }

    public String getOcraSuite() {
        return ocraSuite;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public byte[] getTokenKey() {
        // The internal array itself is returned, so a caller who changes it changes this record
        // and its hash code.
        return tokenKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null) return false;

        // Comparing classes means a subclass instance never equals a plain TokenRecord, which
        // keeps equals symmetric.
        if (getClass() != o.getClass()) return false;

        TokenRecord tokenRecord = (TokenRecord) o;

        if (!Objects.equals(serialNumber, tokenRecord.serialNumber)) {
            return false;
        }

        if (!Objects.equals(ocraSuite, tokenRecord.ocraSuite)) {
            return false;
        }

        // Arrays.equals treats two null keys as equal and compares non-null keys element by
        // element.
        if (!Arrays.equals(tokenKey, tokenRecord.tokenKey)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the key by content, matching equals.
        return Objects.hash(serialNumber, Arrays.hashCode(tokenKey), ocraSuite);
    }

    @Override
    public String toString() {
        // The token key is left out of the string
        return StringBuilders.appendAndBuild(
                StringBuilders.create(NativeBridge.getString(17141))
                        .append(serialNumber)
                        .append(NativeBridge.getString(17142)),
                ocraSuite,
                '}');
    }

}

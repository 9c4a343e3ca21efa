/*
 * Holds a byte array as an ASN.1 primitive written under tag 20, with length, equality, hashing
 * and string form all derived from the stored bytes.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import java.io.IOException;

public class DerBytes
extends Asn1Object2 {
    private byte[] value;

    public DerBytes(byte[] byArray) {
        this.value = MediaSessionCompat.copyBytes(byArray);
    }

    @Override
    public int encodedLength() {
        // One tag octet, then the octets LengthCalculator needs to state the length, then the
        // content itself.
        return 1 + LengthCalculator.lengthOf(this.value.length) + this.value.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public void encode(Asn1Writer out) throws IOException {
        out.writeEncoded(20, this.value);
    }

    @Override
    public boolean asn1Equals(Asn1Object2 asn1Object2) {
        // Only another DerBytes can be equal, and then only with matching bytes.
        if (!(asn1Object2 instanceof DerBytes)) {
            return false;
        }
        DerBytes derBytes = (DerBytes)asn1Object2;
        return MediaSessionCompat.bytesEqual(this.value, derBytes.value);
    }

    @Override
    public int hashCode() {
        return MediaSessionCompat.bytesHashCode(this.value);
    }

    @Override
    public String toString() {
        return ByteStrings.fromBytes(this.value);
    }
}

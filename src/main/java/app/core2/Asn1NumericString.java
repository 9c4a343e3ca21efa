/*
 * ASN.1 value made of raw bytes, written as a primitive element with universal tag 18. Equality
 * and hashing both go through the byte contents, so equal bytes give equal hashes.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import java.io.IOException;

public class Asn1NumericString extends Asn1Object2 {
    /**
     * Kept as passed, not copied, so later changes to the caller's array change this value.
     */
    private final byte[] bytes;

    @Override
    public String toString() {
        return AsciiStrings.fromByteArray(this.bytes);
    }

    public Asn1NumericString(byte[] bytes2) {
        this.bytes = bytes2;
    }

    @Override
    public boolean asn1Equals(Asn1Object2 fj) {
        if (!(fj instanceof Asn1NumericString)) {
            return false;
        }
        return MediaSessionCompat.bytesEqual(this.bytes, ((Asn1NumericString) fj).bytes);
    }

    @Override
    public int hashCode() {
        return MediaSessionCompat.bytesHashCode(this.bytes);
    }

    @Override
    public void encode(Asn1Writer dj) throws IOException {
        dj.writeEncoded(18, this.bytes);
    }

    @Override
    public int encodedLength() {
        // One tag byte, then the bytes LengthEncoding.byteCount needs to state len, then the len
        // content bytes.
        int len = this.bytes.length;
        return LengthEncoding.byteCount(len) + 1 + len;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }
}

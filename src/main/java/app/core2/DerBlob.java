package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import java.io.IOException;

/** A DER OCTET STRING (tag 4) holding the given bytes. */
public class DerBlob extends Asn1Object2 {
    private final byte[] bytes;

    public DerBlob(byte[] bytes) {
        // The array is kept as given, not copied; getOctets returns this same array.
        this.bytes = bytes;
    }

    public byte[] getOctets() {
        return bytes;
    }

    @Override
    public void encode(Asn1Writer out) throws IOException {
        out.writeEncoded(4, bytes);
    }

    @Override
    public int encodedLength() {
        // One tag byte, the length field, then the bytes. With DER lengths, 200 bytes give 1 + 2 +
        // 200 = 203.
        return 1 + Asn1Utils.lengthSize(bytes.length) + bytes.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public boolean asn1Equals(Asn1Object2 other) {
        return other instanceof DerBlob && MediaSessionCompat.bytesEqual(bytes, ((DerBlob) other).bytes);
    }

    @Override
    public int hashCode() {
        return MediaSessionCompat.bytesHashCode(bytes);
    }
}

/*
 * ASN.1 primitive holding a byte array. It reports its encoded size, writes itself with tag 28,
 * compares and hashes by content, and prints as hex of its full encoding.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class OctetStringValue2 extends Asn1Object2 {
    private final byte[] value;
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public OctetStringValue2(byte[] data) {
        this.value = MediaSessionCompat.copyBytes(data);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength() {
        // One tag byte, the size of the length field from Asn1Length.encodingLength, then the
        // content. This must agree with the single-byte tag that encode writes.
        return Asn1Length.encodingLength(this.value.length) + 1 + this.value.length;
    }

    @Override
    public void encode(Asn1Writer asn1Writer) throws IOException {
        asn1Writer.writeEncoded(28, MediaSessionCompat.copyBytes(this.value));
    }

    /**
     * Equal only to another OctetStringValue2 with identical bytes; hashCode uses the same bytes,
     * so equal values hash alike.
     */
    @Override
    public boolean asn1Equals(Asn1Object2 asn1Object2) {
        if (!(asn1Object2 instanceof OctetStringValue2)) {
            return false;
        }
        return MediaSessionCompat.bytesEqual(this.value, ((OctetStringValue2) asn1Object2).value);
    }

    @Override
    public int hashCode() {
        return MediaSessionCompat.bytesHashCode(this.value);
    }

    @Override
    public String toString() {
        byte[] values;
        StringBuffer stringBuffer = new StringBuffer(NativeBridge.getString(27524));
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Asn1Writer asn1Writer = new Asn1Writer(byteArrayOutputStream);
        try {
            asn1Writer.writeObject(this);
            values = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            throw new Asn1ConversionException(NativeBridge.getString(27525));
        }
        // The hex covers the tag and length bytes too, two lowercase digits per byte. v >>> 4 & 15
        // picks the high nibble despite sign extension, so byte 0xAB prints as ab.
        for (int i = 0; i != values.length; i++) {
            byte v = values[i];
            stringBuffer.append(HEX_DIGITS[v >>> 4 & 15]);
            stringBuffer.append(HEX_DIGITS[v & 15]);
        }
        return stringBuffer.toString();
    }
}

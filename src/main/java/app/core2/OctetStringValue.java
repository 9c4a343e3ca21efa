/*
 * Immutable byte-string value for an ASN.1 object model that compares, hashes and encodes by its
 * content bytes. fromBytes shares one instance for each single-byte value below 12 through a small
 * cache and builds new instances otherwise. The constructor copies its input and rejects bytes
 * that Asn1Utils reports as malformed, unless a system property is enabled.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.io.IOException;

public class OctetStringValue
    extends Asn1Object2
{
    /**
     * The cache is indexed by the unsigned value of a single-byte input.
     */
    private static OctetStringValue[] cache = new OctetStringValue[12];

    public static OctetStringValue fromBytes(byte[] bytes)
    {
        if (bytes.length > 1)
        {
            return new OctetStringValue(bytes);
        }

        if (bytes.length == 0)
        {
            throw new IllegalArgumentException(NativeBridge.getString(24997));
        }

        // Example: byte 0x05 gives 5 and reuses cache[5]; byte 0xFF gives 255, which lies past the
        // cache, so a fresh instance is built.
        int first = bytes[0] & 0xff;
        if (first >= cache.length)
        {
            return new OctetStringValue(MediaSessionCompat.copyBytes(bytes));
        }

        OctetStringValue o = cache[first];
        if (o == null)
        {
            o = cache[first] = new OctetStringValue(MediaSessionCompat.copyBytes(bytes));
        }
        return o;
    }

    private final byte[] bytes;

    public OctetStringValue(byte[] bytes)
    {
        // When the property is enabled the malformed check is skipped entirely.
        if (PrivilegedProperties.isSystemPropertyEnabled(NativeBridge.getString(24995)) || !Asn1Utils.isMalformed(bytes))
        {
            this.bytes = MediaSessionCompat.copyBytes(bytes);
        }
        else
        {
            throw new IllegalArgumentException(NativeBridge.getString(24996));
        }
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public boolean asn1Equals(Asn1Object2 o)
    {
        if (!(o instanceof OctetStringValue))
        {
            return false;
        }

        OctetStringValue other = (OctetStringValue)o;

        return MediaSessionCompat.bytesEqual(bytes, other.bytes);
    }

    @Override
    public int hashCode()
    {
        return MediaSessionCompat.bytesHashCode(bytes);
    }

    @Override
    public void encode(Asn1Writer out)
        throws IOException
    {
        // universal tag 10
        out.writeEncoded(10, bytes);
    }

    @Override
    public int encodedLength()
    {
        // One tag byte, then the length field, then the content; for 3 content bytes the result is
        // 4 plus the size of the encoded length 3.
        return 1 + LengthUtils.lengthSize(bytes.length) + bytes.length;
    }
}

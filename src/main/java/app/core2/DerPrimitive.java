package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import java.io.IOException;

/**
 * Any DER element read by {@link Asn1Object2#fromBytes} that has no class of its own (INTEGER,
 * OBJECT IDENTIFIER, NULL, strings, tagged objects...): its identifier octets and contents, written
 * back unchanged.
 */
public class DerPrimitive extends Asn1Object2 {
    private final byte[] identifier;
    private final byte[] contents;

    public DerPrimitive(byte[] identifier, byte[] contents) {
        this.identifier = identifier;
        this.contents = contents;
    }

    /** The first identifier octet: class, constructed bit and (low) tag number. */
    public int getIdentifier() {
        // Masked to 0..255, since Java bytes are signed.
        return identifier[0] & 0xff;
    }

    public byte[] getContents() {
        // Returns a copy, so callers cannot change the stored contents.
        return contents.clone();
    }

    @Override
    public void encode(Asn1Writer out) throws IOException {
        // The identifier octets are written back as read, including any multi-byte tag.
        out.write(identifier, 0, identifier.length);
        out.writeLength(contents.length);
        out.write(contents, 0, contents.length);
    }

    @Override
    public int encodedLength() {
        // Mirrors encode: identifier, length field, contents. For example, a 1-byte identifier
        // with 5 content bytes gives 1 + 1 + 5 = 7.
        return identifier.length + Asn1Utils.lengthSize(contents.length) + contents.length;
    }

    @Override
    public boolean isConstructed() {
        // 0x20 is the constructed bit of the first identifier octet.
        return (identifier[0] & 0x20) != 0;
    }

    @Override
    public boolean asn1Equals(Asn1Object2 other) {
        return other instanceof DerPrimitive && MediaSessionCompat.bytesEqual(identifier, ((DerPrimitive) other).identifier)
                && MediaSessionCompat.bytesEqual(contents, ((DerPrimitive) other).contents);
    }

    @Override
    public int hashCode() {
        return MediaSessionCompat.bytesHashCode(identifier) ^ MediaSessionCompat.bytesHashCode(contents);
    }
}

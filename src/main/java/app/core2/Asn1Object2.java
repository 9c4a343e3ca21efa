package app.core2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Base of every ASN.1 primitive: DER encoding, encoded length and value equality. */
public abstract class Asn1Object2 implements Asn1Encodable {

    public abstract void encode(Asn1Writer out) throws IOException;

    public abstract int encodedLength() throws IOException;

    public abstract boolean isConstructed();

    public abstract boolean asn1Equals(Asn1Object2 other);

    @Override
    public abstract int hashCode();

    /** Same as encode: writes this object to out. */
    public void writeTo(Asn1Writer out) throws IOException {
        encode(out);
    }

    @Override
    public Asn1Object2 toASN1Primitive() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof Asn1Encodable && asn1Equals(((Asn1Encodable) o).toASN1Primitive());
    }

    /** The form used for DER output (sets are sorted). */
    public Asn1Object2 toDERObject() {
        return this;
    }

    /** The form used for definite-length output. */
    public Asn1Object2 toDLObject() {
        return this;
    }

    public Asn1Object2 toCanonical() {
        return toDERObject();
    }

    public Asn1Object2 toDerObject() {
        return toDERObject();
    }

    /** The DER encoding of this object. */
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new Asn1AlternateWriter(bytes).writeObject(this);
        return bytes.toByteArray();
    }

    /** The encoding of this object; every encoding name gives DER, which is valid in all of them. */
    public byte[] getEncoded(String encoding) throws IOException {
        return getEncoded();
    }

    public byte[] getEncodedBytes() throws IOException {
        return getEncoded();
    }
}

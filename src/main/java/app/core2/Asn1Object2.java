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
        // Any Asn1Encodable compares by the primitive it converts to.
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
        // Always written through the DER writer, so sets come out sorted.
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

    /**
     * Parses one DER element. SEQUENCE becomes a {@link DerSequence}, SET a {@link DerSet}, OCTET
     * STRING a {@link DerBlob}, anything else a {@link DerPrimitive}; trailing bytes are an error.
     */
    public static Asn1Object2 fromBytes(byte[] data) throws IOException {
        // One-element array used as a cursor that parse moves past each element it reads.
        int[] position = {0};
        Asn1Object2 result = parse(data, position, data.length);
        if (position[0] != data.length) {
            throw new IOException("Extra data after the DER object");
        }
        return result;
    }

    private static Asn1Object2 parse(byte[] data, int[] position, int limit) throws IOException {
        int start = position[0];
        int pos = start;
        if (pos >= limit) {
            throw new IOException("Truncated DER object");
        }
        int first = data[pos++] & 0xff;
        // High tag number: continuation bytes, top bit set, are skipped, and then the last one;
        // all are kept in identifier.
        if ((first & 0x1f) == 0x1f) {
            while (pos < limit && (data[pos] & 0x80) != 0) {
                pos++;
            }
            pos++;
        }
        byte[] identifier = java.util.Arrays.copyOfRange(data, start, pos);
        if (pos >= limit) {
            throw new IOException("Truncated DER length");
        }
        int length = data[pos++] & 0xff;
        // Long form: 0x81 to 0x84 say how many length bytes follow; more than four cannot fit an
        // int.
        if (length > 0x80) {
            int count = length & 0x7f;
            if (count > 4 || pos + count > limit) {
                throw new IOException("Bad DER length");
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (data[pos++] & 0xff);
            }
        } else if (length == 0x80) {
            throw new IOException("Indefinite length is not DER");
        }
        // Four length bytes with the top bit set give a negative int, which is rejected here.
        if (length < 0 || pos + length > limit) {
            throw new IOException("DER length exceeds data");
        }
        int end = pos + length;
        // The caller resumes after this whole element, even when its children are parsed below.
        position[0] = end;
        // Only universal constructed SEQUENCE and SET get children; each child is bounded by end,
        // so none can run past its parent.
        if (first == 0x30 || first == 0x31) {
            Asn1VectorLike elements = new Asn1VectorLike();
            int[] inner = {pos};
            while (inner[0] < end) {
                elements.add(parse(data, inner, end));
            }
            return first == 0x30 ? new DerSequence(elements) : new DerSet(elements);
        }
        byte[] contents = java.util.Arrays.copyOfRange(data, pos, end);
        // Only primitive OCTET STRING, 0x04, becomes a DerBlob.
        return first == 0x04 ? new DerBlob(contents) : new DerPrimitive(identifier, contents);
    }
}

/*
 * Gives ASN.1 objects byte encoding, equality and hashing, all taken from the primitive form that
 * subclasses return from toASN1Primitive. toByteArray and getEncoded run the object through a
 * writer into an in-memory buffer, and getEncoded picks one of three writer types by an encoding
 * name.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class Asn1Base implements Asn1Convertible {

    /**
     * @return the ASN.1 primitive representation.
     */
    @Override
    public abstract Asn1Value toASN1Primitive();

    public byte[] toByteArray() throws IOException {
        final ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        final Asn1Writer dOut = new Asn1Writer(bOut);
        dOut.writeObject(this);
        return bOut.toByteArray();
    }

    /**
     * Equality accepts any Asn1Convertible, not only Asn1Base, and compares primitive forms, so
     * two wrapper classes with the same primitive are equal; hashCode hashes that same primitive
     * to stay consistent with this.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Asn1Convertible)) {
            return false;
        }
        final Asn1Convertible other = (Asn1Convertible) o;
        final Asn1Value o1 = this.toASN1Primitive();
        final Asn1Value o2 = other.toASN1Primitive();
        return o1.equals(o2);
    }

    /**
     * s must not be null; it is compared against two names from NativeBridge.lookup, and any other
     * name falls back to toByteArray.
     */
    public byte[] getEncoded(final String s) throws IOException {
        if (s.equals(NativeBridge.lookup(12465))) {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final Asn1EncodingWriter dlenout = new Asn1EncodingWriter(baos);
            dlenout.writeObject(this);
            return baos.toByteArray();
        }
        if (s.equals(NativeBridge.lookup(12466))) {
            final ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            final Asn1AlternateWriter dOut = new Asn1AlternateWriter(bOut);
            dOut.writeObject(this);
            return bOut.toByteArray();
        }
        return this.toByteArray();
    }

    @Override
    public int hashCode() {
        return this.toASN1Primitive().hashCode();
    }
}

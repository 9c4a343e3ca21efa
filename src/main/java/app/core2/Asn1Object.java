package app.core2;

import java.io.IOException;

/** An ASN.1 primitive that writes itself as one element through an {@link Asn1Output}. */
public abstract class Asn1Object extends Asn1Object2 {

    public abstract void writeTo(Asn1Output output) throws IOException;

    public abstract int getSerializedSize();

    public abstract boolean isEmpty();

    @Override
    public void encode(final Asn1Writer out) throws IOException {
        // Reuses the writer when it already is an Asn1Output; otherwise wraps its stream, so bytes
        // reach the same place.
        writeTo(out instanceof Asn1Output ? (Asn1Output) out : new Asn1Output(out.os));
    }

    @Override
    public int encodedLength() {
        return getSerializedSize();
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public boolean asn1Equals(Asn1Object2 other) {
        // Two objects of the same class are always equal; their contents are not compared.
        return other != null && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        // Hashes by class alone, in line with asn1Equals.
        return getClass().getName().hashCode();
    }
}

package app.core2;

import java.util.Enumeration;
import java.util.Vector;

/** An ASN.1 SEQUENCE: an ordered list of elements. */
public abstract class SequenceBase extends Asn1Object2 {
    private final Vector<Asn1Encodable> elements = new Vector<>();

    public SequenceBase() {
    }

    public SequenceBase(Asn1VectorLike vector) {
        for (int i = 0; i != vector.size(); i++) {
            elements.addElement(vector.get(i));
        }
    }

    public Enumeration getObjects() {
        return elements.elements();
    }

    public Asn1Encodable getObjectAt(int index) {
        return elements.elementAt(index);
    }

    public int size() {
        return elements.size();
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public boolean asn1Equals(Asn1Object2 other) {
        if (!(other instanceof SequenceBase)) {
            return false;
        }
        SequenceBase that = (SequenceBase) other;
        if (size() != that.size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (!elements.elementAt(i).toASN1Primitive().equals(that.elements.elementAt(i).toASN1Primitive())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = size();
        for (Asn1Encodable element : elements) {
            hash = hash * 17 ^ element.toASN1Primitive().hashCode();
        }
        return hash;
    }

    @Override
    public String toString() {
        return elements.toString();
    }
}

package app.core2;

import java.util.ArrayList;
import java.util.List;

/** A growable list of ASN.1 elements used to build sets and sequences. */
public class Asn1VectorLike {
    /**
     * Order of adding is kept; get throws for an index out of range.
     */
    private final List<Asn1Encodable> elements = new ArrayList<>();

    public void add(Asn1Encodable element) {
        elements.add(element);
    }

    public Asn1Encodable get(int index) {
        return elements.get(index);
    }

    public int size() {
        return elements.size();
    }
}

/*
 * Keeps the members of an ASN.1 set in a Vector and can put them in DER order by sorting on their
 * encoded bytes. sortElements does its work at most once per object, guarded by the sorted flag.
 * The constructor can trigger it, and toDERObject reads the flag: a sorted set hands its own
 * Vector to the new DerSet, while an unsorted one has a copy sorted instead, so its own order
 * stays as it was. Equality and hashing walk the elements in their current order and treat null
 * entries as EmptyMessage.INSTANCE.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public abstract class DerSetBase extends Asn1Object2 implements Iterable {
    public static final String errorMessage = null;
    public static final String encodingName = null;
    /**
     * The sets returned by toDLObject, and by toDERObject once this set is sorted, share this
     * Vector rather than a copy, so they see the same element order.
     */
    private Vector elements = new Vector();
    private boolean sorted = false;

    static {
        NativeBridge.___92(DerSetBase.class, 92);
    }

    /**
     * Sort the elements of a DER set.
     */
    public void sortElements() {
        if (sorted) {
            return;
        }

        sorted = true;

        if (elements.size() > 1) {
            boolean swapped = true;
            // This is the upper bound of the pairs compared in a pass. After each pass it drops to
            // the index of the last swap, because everything past that point is already in its
            // final place.
            int     lastSwap = elements.size() - 1;

            while (swapped) {
                int index = 0;
                int swapIndex = 0;
                byte[] a;
                try {
                    // Holds the encoding of the left element of the current pair. When a pair is
                    // in order it takes over b, so most elements are encoded once per pass; after
                    // a swap it keeps the larger encoding, which now sits at index + 1.
                    a = ((Asn1Encodable) elements.elementAt(0)).toASN1Primitive().getEncoded(encodingName);
                } catch (IOException e) {
                    throw new IllegalArgumentException(errorMessage);
                }

                swapped = false;

                while (index != lastSwap) {
                    byte[] b;
                    try {
                        b = ((Asn1Encodable) elements.elementAt(index + 1)).toASN1Primitive().getEncoded(encodingName);
                    } catch (IOException e) {
                        throw new IllegalArgumentException(errorMessage);
                    }

                    // Compare the bytes; a shorter equal prefix counts as in order
                    boolean inOrder = Math.min(a.length, b.length) == a.length;

                    for (int i = 0; i != a.length && i != b.length; i++) {
                        if (a[i] != b[i]) {
                            // Bytes are compared unsigned. For 0x80 against 0x7F the test is 128 <
                            // 127, which is false, so the pair swaps; a signed compare would have
                            // kept this order.
                            inOrder = (a[i] & 0xff) < (b[i] & 0xff);
                            break;
                        }
                    }

                    if (inOrder) {
                        a = b;
                    } else {
                        // Put the bigger one at the right end
                        Object o = elements.elementAt(index);
                        elements.setElementAt(elements.elementAt(index + 1), index);
                        elements.setElementAt(o, index + 1);
                        swapped = true;
                        swapIndex = index;
                    }

                    index++;
                }

                // If a pass made no swap, swapIndex is still 0 and swapped is false, so the outer
                // loop stops.
                lastSwap = swapIndex;
            }
        }
    }

    private Asn1Encodable nextNonNull(Enumeration enumeration) {
        Asn1Encodable value = (Asn1Encodable)enumeration.nextElement();
        return value == null ? EmptyMessage.INSTANCE : value;
    }

    @Override
    public boolean asn1Equals(Asn1Object2 o) {
        if (!(o instanceof DerSetBase)) {
            return false;
        }

        DerSetBase other = (DerSetBase)o;

        if (this.size() != other.size()) {
            return false;
        }

        Enumeration s1 = this.getElements();
        Enumeration s2 = other.getElements();

        while (s1.hasMoreElements()) {
            Asn1Object2 o1 = nextNonNull(s1).toASN1Primitive();
            Asn1Object2 o2 = nextNonNull(s2).toASN1Primitive();

            // Elements are matched position by position, so two sets with the same members in
            // different orders compare unequal.
            if (o1 == o2 || o1.equals(o2)) {
                continue;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Enumeration e = this.getElements();

        // Worked example: one element whose hash is 5 gives 1 * 17 = 17, then 17 ^ 5 = 20.
        int hashCode = size();

        while (e.hasMoreElements()) {
            hashCode *= 17;
            hashCode ^= nextNonNull(e).hashCode();
        }

        return hashCode;
    }

    @Override
    public Iterator<Asn1Encodable> iterator() {
        // References are copied into a new array, so a later sort that rearranges the Vector does
        // not change what this iterator returns.
        Asn1Encodable[] rv = new Asn1Encodable[this.size()];

        for (int i = 0; i != this.size(); i++) {
            rv[i] = (Asn1Encodable)elements.elementAt(i);
        }

        return new ArrayEnumerator<>(rv);
    }

    public int size() {
        return elements.size();
    }

    @Override
    public Asn1Object2 toDERObject() {
        if (sorted) {
            DerSetBase set = new DerSet();
            set.elements = elements;
            return set;
        }

        Vector  v = new Vector();
        for (int i = 0; i != elements.size(); i++) {
            v.addElement(elements.elementAt(i));
        }

        DerSetBase set = new DerSet();
        set.elements = v;
        set.sortElements();

        return set;
    }

    @Override
    public Asn1Object2 toDLObject() {
        DerSetBase set = new DlSet();
        set.elements = elements;

        return set;
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public String toString() {
        return elements.toString();
    }

    public DerSetBase() {
    }

    /**
     * Copies the elements of v in order and sorts them only when sort is true.
     */
    public DerSetBase(
            Asn1VectorLike    v,
            boolean           sort) {
        this();
        for (int i = 0; i != v.size(); i++) {
            elements.addElement(v.get(i));
        }
        if (sort) sortElements();
    }

    /**
     * return an Enumeration of the contents of this Set.
     */
    public Enumeration getElements() {
        return elements.elements();
    }
}

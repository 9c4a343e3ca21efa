package app.core2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERUTF8String;
import org.junit.Test;

/** DER encoding of the ASN.1 objects: set order, sequence round trips, parsing errors. */
public class Asn1Object2Test {

    private static Asn1VectorLike vector(Asn1Encodable... elements) {
        Asn1VectorLike v = new Asn1VectorLike();
        for (Asn1Encodable e : elements) {
            v.add(e);
        }
        return v;
    }

    @Test
    public void setIsWrittenInDerOrder() throws IOException {
        // X.690 11.6: elements in ascending order of their encodings, compared as unsigned octets
        DerSet set = new DerSet(vector(new DerPrimitive(new byte[] {(byte) 0x80}, new byte[] {1}),
                new DerBlob(new byte[] {2, 2}), new DerPrimitive(new byte[] {2}, new byte[] {5}),
                new DerBlob(new byte[] {1})));
        // The sorted encodings 02 01 05, 04 01 01, 04 02 02 02 and 80 01 01 give 13 content bytes.
        // 0x80 sorts last only under unsigned comparison.
        byte[] expected = {0x31, 13, 2, 1, 5, 4, 1, 1, 4, 2, 2, 2, (byte) 0x80, 1, 1};
        assertArrayEquals(expected, set.getEncoded());
        // encodedLength must agree with the written bytes: 2 header bytes plus 13 gives 15.
        assertEquals(expected.length, set.encodedLength());
    }

    @Test
    public void parsedUnsortedSetIsSortedWhenEncoded() throws IOException {
        Asn1Object2 set = Asn1Object2.fromBytes(new byte[] {0x31, 6, 4, 1, 9, 4, 1, 3});
        assertTrue(set instanceof DerSet);
        // Same length 6; only the order of the two elements changes, 3 before 9.
        assertArrayEquals(new byte[] {0x31, 6, 4, 1, 3, 4, 1, 9}, set.getEncoded());
    }

    @Test
    public void sequenceParsesAndEncodesBackByteForByte() throws IOException {
        // 300 bytes forces a long-form length, 82 01 2C, so multi-byte lengths are round-tripped
        // too.
        byte[] longOctets = new byte[300];
        Arrays.fill(longOctets, (byte) 0x5a);
        // -129 needs two content bytes, FF 7F, the string has non-ASCII UTF-8, and tag number 40
        // is above 30, so it takes the multi-byte tag form.
        byte[] der = new DERSequence(new ASN1Encodable[] {
                new ASN1ObjectIdentifier("1.2.840.113549.1.1.11"),
                new ASN1Integer(-129),
                new DERUTF8String("Freja \u00e9ID"),
                new DEROctetString(longOctets),
                new DERSet(new ASN1Encodable[] {new ASN1Integer(7), new DEROctetString(new byte[0])}),
                new DERTaggedObject(true, 40, new ASN1Integer(1))}).getEncoded();

        Asn1Object2 parsed = Asn1Object2.fromBytes(der);

        assertTrue(parsed instanceof DerSequence);
        DerSequence seq = (DerSequence) parsed;
        assertEquals(6, seq.size());
        assertArrayEquals(longOctets, ((DerBlob) seq.getObjectAt(3)).getOctets());
        assertTrue(seq.getObjectAt(4) instanceof DerSet);
        assertArrayEquals(der, parsed.getEncoded());
        assertEquals(der.length, parsed.encodedLength());
        // Parsing the output again must give an object equal to the first parse.
        assertEquals(parsed, Asn1Object2.fromBytes(parsed.getEncoded()));
    }

    @Test
    public void malformedInputIsRejected() {
        // trailing byte, indefinite length, length past the end, empty input
        assertThrows(IOException.class, () -> Asn1Object2.fromBytes(new byte[] {4, 1, 7, 0}));
        // Length byte 0x80 is the indefinite form, which DER does not allow.
        assertThrows(IOException.class, () -> Asn1Object2.fromBytes(new byte[] {0x30, (byte) 0x80, 0, 0}));
        // Declares 5 content bytes, but only 3 follow.
        assertThrows(IOException.class, () -> Asn1Object2.fromBytes(new byte[] {0x30, 5, 4, 1, 7}));
        assertThrows(IOException.class, () -> Asn1Object2.fromBytes(new byte[0]));
    }
}

/*
 * Holds a BMPString as a char array and provides its value equality, hash and encoding: a tag
 * byte, a length, then two bytes per char.
 */
package app.core2;

import java.io.IOException;

public class BmpString extends Asn1Value {

    private final char[] chars;

    public BmpString(char[] chars) {
        this.chars = chars;
    }

    @Override
    public String toString() {
        return new String(chars);
    }

    @Override
    public int hashCode() {
        if (chars == null) {
            return 0;
        }
        // Seeds with length plus one and folds the chars from last to first; for {'A'} (65):
        // 2*257=514, then 514^65=579.
        int hc = chars.length + 1;
        for (int i = chars.length - 1; i >= 0; i--) {
            hc *= 257;
            hc ^= chars[i];
        }
        return hc;
    }

    @Override
    public boolean contentEquals(Asn1Value o) {
        if (!(o instanceof BmpString)) {
            return false;
        }
        BmpString s = (BmpString) o;
        // The same array, or both null, counts as equal; one null or a length difference is
        // unequal.
        if (this.chars == s.chars) {
            return true;
        }
        if ((this.chars == null) || (s.chars == null) || (this.chars.length != s.chars.length)) {
            return false;
        }
        for (int i = 0; i != this.chars.length; i++) {
            if (this.chars[i] != s.chars[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void encode(Asn1Writer out) throws IOException {
        // universal tag of BMPString
        out.write(30);
        out.writeLength(chars.length * 2);
        for (int i = 0; i != chars.length; i++) {
            char c = chars[i];
            // High byte first, so 'A' is written as 0x00 then 0x41.
            out.write((byte) (c >> 8));
            out.write((byte) c);
        }
    }

    @Override
    public int encodedLength() {
        // Tag byte, length field, then content; 3 chars give 6 content bytes.
        return 1 + Asn1Lengths.lengthFieldSize(chars.length * 2) + chars.length * 2;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

}

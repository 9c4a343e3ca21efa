/*
 * An ASN.1 tagged primitive holding raw contents, written with an application-class identifier and
 * printed with its tag number and, when present, its contents in hex.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;

public class TaggedBytes extends TaggedPrimitive {
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append(NativeBridge.___78(16269));
        if (this.constructed) {
            buf.append(NativeBridge.___78(16270));
        }

        buf.append(NativeBridge.___78(16271));
        buf.append(Integer.toString(this.tagNo));
        buf.append(NativeBridge.___78(16272));
        // Null contents print a fixed string instead of hex.
        buf.append(this.contents != null ? NativeBridge.___78(16273) + ByteStrings.toHexString(this.contents) : NativeBridge.___78(16274));
        buf.append(NativeBridge.___78(16275));

        return buf.toString();
    }

    public TaggedBytes(boolean constructed, int tagNo, byte[] contents) {
        super(constructed, tagNo, contents);
    }

    @Override
    public void writeTo(Asn1Writer out) throws IOException {
        // 64 (0x40) sets the application class bits; 96 adds the constructed bit 0x20.
        out.writeEncoded(this.constructed ? 96 : 64, this.tagNo, this.contents);
    }
}

package app.core2;

import java.io.IOException;
import java.io.OutputStream;

/** Writes ASN.1 objects to a stream: tags, definite lengths and contents. */
public class Asn1Writer {
    protected final OutputStream os;

    public Asn1Writer(OutputStream os) {
        this.os = os;
    }

    public void write(int b) throws IOException {
        os.write(b);
    }

    public void write(byte[] bytes, int offset, int length) throws IOException {
        os.write(bytes, offset, length);
    }

    /** Writes a definite length: one byte below 128, else 0x80 | count followed by the bytes. */
    public void writeLength(int length) throws IOException {
        if (length < 128) {
            write(length);
            return;
        }
        // The bytes that follow the 0x80 | count byte.
        int size = Asn1Utils.lengthSize(length) - 1;
        // For 300: 0x82, then 0x01 and 0x2C.
        write(0x80 | size);
        for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
            // OutputStream.write keeps only the low 8 bits of each shifted value.
            write(length >> shift);
        }
    }

    /** Writes a one-byte tag, the length and the contents. */
    public void writeEncoded(int tag, byte[] contents) throws IOException {
        write(tag);
        writeLength(contents.length);
        write(contents, 0, contents.length);
    }

    /** Writes the class bits flags with tag number tagNo (high-tag form from 31), the length and the contents. */
    public void writeEncoded(int flags, int tagNo, byte[] contents) throws IOException {
        writeTag(flags, tagNo);
        writeLength(contents.length);
        write(contents, 0, contents.length);
    }

    public void writeTag(int flags, int tagNo) throws IOException {
        if (tagNo < 31) {
            write(flags | tagNo);
            return;
        }
        // High-tag form: the low five bits all set, then tagNo in base 128, most significant group
        // first.
        write(flags | 0x1f);
        // Five groups of 7 bits hold any 32-bit tag number.
        byte[] stack = new byte[5];
        int pos = stack.length;
        stack[--pos] = (byte) (tagNo & 0x7f);
        while (tagNo > 127) {
            tagNo >>>= 7;
            // Every group except the last carries the continuation bit. For 200: 0x81 then 0x48.
            stack[--pos] = (byte) (tagNo & 0x7f | 0x80);
        }
        write(stack, pos, stack.length - pos);
    }

    public void writeObject(Asn1Encodable obj) throws IOException {
        // A null object cannot be written and fails as an I/O error.
        if (obj == null) {
            throw new IOException();
        }
        primitiveFor(obj.toASN1Primitive()).encode(this);
    }

    /** The form of an object that this writer puts out; plain writers keep it as it is. */
    protected Asn1Object2 primitiveFor(Asn1Object2 primitive) {
        return primitive;
    }

    /** The writer for the contents of a constructed object. */
    public Asn1Writer subWriter() {
        // Contents of constructed objects go through this same writer and so through the same
        // primitiveFor.
        return this;
    }
}

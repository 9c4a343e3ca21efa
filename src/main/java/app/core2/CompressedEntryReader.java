/*
 * Reads a block of deflate-compressed bytes and parses the inflated data into a list of key and
 * value entries. The inflater supplies a preset dictionary when the stream asks for one. The same
 * inflater is kept across calls, and each call replaces its input.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class CompressedEntryReader {
    public Inflater inflater = new Inflater() {
        @Override // java.util.zip.Inflater
        public int inflate(byte[] buffer, int offset, int length) throws DataFormatException {
            int inflate = super.inflate(buffer, offset, length);
            // A zero-byte result while needsDictionary is true means the stream needs the preset
            // dictionary; once it is set, the same call is tried once more.
            if (inflate == 0 && needsDictionary()) {
                setDictionary(ZipDictionary.dictionary);
                inflate = super.inflate(buffer, offset, length);
            }
            return inflate;
        }
    };

    public List<ArchiveEntry> readEntries(BufferChain bufferChain, int length) throws IOException {
        byte[] compressed = new byte[length];
        bufferChain.readBytes(compressed);
        this.inflater.setInput(compressed);
        BufferChain inflated = new BufferChain();
        inflated.setOrder(ByteOrder.BIG_ENDIAN);
        // Inflates in 8192-byte chunks until all input is used, limiting each chunk to the bytes
        // actually produced before it is appended.
        while (!this.inflater.needsInput()) {
            ByteBuffer obtainBuffer = BufferChain.obtainBuffer(8192);
            try {
                ((Buffer) obtainBuffer).limit(this.inflater.inflate(obtainBuffer.array()));
                inflated.append3(obtainBuffer);
            } catch (DataFormatException e) {
                throw new IOException(e);
            }
        }
        // The inflated layout is a big-endian entry count, then for each entry an int length and
        // the key bytes, then an int length and the value bytes. For example, hex 00000001
        // 00000002 k1 k2 00000001 v1 gives one entry with a two-byte key. Keys are unpacked and
        // values are kept packed. An unpacked key with no bytes fails the whole read.
        int count = inflated.readInt();
        List<ArchiveEntry> arrayList = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            byte[] keyBytes = new byte[inflated.readInt()];
            inflated.readBytes(keyBytes);
            PackedBytes key = PackedBytes.of(keyBytes).unpack();
            byte[] valueBytes = new byte[inflated.readInt()];
            inflated.readBytes(valueBytes);
            PackedBytes value = PackedBytes.of(valueBytes);
            if (key.bytes.length == 0) {
                throw new IOException(NativeBridge.getString(23322));
            }
            arrayList.add(new ArchiveEntry(key, value));
        }
        return arrayList;
    }
}

/*
 * ByteString3 over a whole byte array, starting at offset 0. Against another LiteralByteString2,
 * equality checks sizes, then cached hashes when both are nonzero, then the bytes from each side's
 * offset; against any other ByteString3 it defers to that object's equals. substring returns the
 * shared EMPTY for zero length and a ByteStringSlice over this array otherwise.
 */
package app.core2;

import app.core.NativeBridge;

public class LiteralByteString2
extends ByteString3 {
    public final byte[] bytes;

    public LiteralByteString2(byte[] bytes) {
        if (bytes != null) {
            this.bytes = bytes;
            return;
        }
        // throw null raises NullPointerException, so a null array is rejected at construction.
        throw null;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ByteString3)) {
            return false;
        }
        if (this.size() != ((ByteString3)object).size()) {
            return false;
        }
        if (this.size() == 0) {
            return true;
        }
        if (object instanceof LiteralByteString2) {
            LiteralByteString2 other = (LiteralByteString2)object;
            int hash = this.getCachedHashCode();
            int otherHash = other.getCachedHashCode();
            // Only two nonzero, unequal hashes prove the strings differ; a zero on either side
            // skips this shortcut. For example, hashes 5 and 7 return false without reading any
            // bytes.
            if (hash != 0 && otherHash != 0 && hash != otherHash) {
                return false;
            }
            int length = this.size();
            if (length > other.size()) {
                int size = this.size();
                StringBuilder stringBuilder = new StringBuilder(40);
                stringBuilder.append(NativeBridge.___78(2058));
                stringBuilder.append(length);
                stringBuilder.append(size);
                throw new IllegalArgumentException(stringBuilder.toString());
            }
            if (length > other.size()) {
                int otherSize = other.size();
                throw new IllegalArgumentException(StringBuilderFactory.joinWithCapacity(59, NativeBridge.___78(2056), length, NativeBridge.___78(2057), otherSize));
            }
            byte[] thisBytes = this.bytes;
            byte[] otherBytes = other.bytes;
            // The loop compares length bytes, starting at each side's getOffset.
            int end = this.getOffset() + length;
            int index = this.getOffset();
            int otherIndex = other.getOffset();
            while (index < end) {
                if (thisBytes[index] != otherBytes[otherIndex]) {
                    return false;
                }
                ++index;
                ++otherIndex;
            }
            return true;
        }
        // Other ByteString3 kinds decide equality themselves, with this passed as the argument.
        return object.equals(this);
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public final ByteString3 substring(int beginIndex, int endIndex) {
        // checkRange checks the bounds against size and its result is used as the slice length.
        // For example, substring(2, 5) gives a three-byte slice starting at getOffset() + 2.
        int length = ByteString3.checkRange(beginIndex, endIndex, this.size());
        if (length == 0) {
            return ByteString3.EMPTY;
        }
        return new ByteStringSlice(this.bytes, this.getOffset() + beginIndex, length);
    }
}

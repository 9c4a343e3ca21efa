/*
 * Defines a small bit-set contract with two implementations. LongBitArray stores up to 64 bits in
 * one long and rejects indices outside 0..63. ExpandableBitArray starts from a LongBitArray's bits
 * and grows an array of longs on demand. Bit i of the expandable form lives at absolute position
 * offset+i, in word (offset+i)/64 and bit (offset+i)%64, so shiftLeft lowers the offset and
 * prepends zero words rather than moving bits.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public interface BitArray {
    void shiftLeft(int i);

    void set(int i);

    void flip(int i);

    boolean get(int i);

    void clear();

    final class ExpandableBitArray implements BitArray {
        public long[] words;
        private int offset;

        public ExpandableBitArray(LongBitArray wrapped) {
            // The wrapped 64 bits become word 0 and a spare zero word follows, with offset 0.
            this.words = new long[]{wrapped.bits, 0};
        }

        // Grows the backing array so that bit i fits, and returns its word index.
        private int ensureWordIndex(int i) {
            // With offset 0, i = 130 gives index 2; if words has length 2 it grows to length 3,
            // and the old words are copied to the front so existing bits keep their positions.
            int index = (offset + i) / 64;
            long[] currentWords = words;
            if (index > currentWords.length - 1) {
                long[] newWords = new long[index + 1];
                if (currentWords != null) {
                    System.arraycopy(currentWords, 0, newWords, 0, currentWords.length);
                }
                words = newWords;
            }
            return index;
        }

        @Override
        public void set(int i) {
            checkIndex(i);
            int index = ensureWordIndex(i);
            words[index] |= 1L << ((offset + i) % 64);
        }

        @Override
        public void flip(int i) {
            checkIndex(i);
            int index = ensureWordIndex(i);
            words[index] ^= 1L << ((offset + i) % 64);
        }

        @Override
        public boolean get(int i) {
            checkIndex(i);
            // Reading past the end also grows the array, so get can enlarge words.
            int index = ensureWordIndex(i);
            return (words[index] & (1L << ((offset + i) % 64))) != 0L;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(NativeBridge.getString(4098));
            ArrayList<Integer> setBits = new ArrayList<>();
            int length = this.words.length;
            // Scans every index the words can hold beyond the offset; two words with offset 0 give
            // 128 indices.
            for (int i = 0; i < (length * 64) - this.offset; i++) {
                if (get(i)) {
                    setBits.add(i);
                }
            }
            int size = setBits.size();
            // The set indices are joined with commas after the prefix and closed with a brace, so
            // bits 0 and 5 give the prefix followed by 0,5}.
            for (int i = 0; i < size; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(setBits.get(i));
            }
            sb.append('}');
            return sb.toString();
        }

        /**
         * Only negative indices are rejected; there is no upper bound because storage grows to
         * fit.
         */
        private static int checkIndex(int i) {
            if (i >= 0) {
                return i;
            }
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, NativeBridge.getString(4097), new Object[]{Integer.valueOf(i)}));
        }

        @Override
        public void shiftLeft(int i) {
            int oldOffset = offset;
            checkIndex(i);
            offset = oldOffset - i;
            if (offset < 0) {
                // Example: offset 0 and i = 10 make offset -10, longNumber = (-10 / -64) + 1 = 1,
                // so one zero word is prepended and offset becomes (-10 % 64) + 64 = 54; the old
                // bit 0, now at absolute position 64, reads as index 10.
                int longNumber = ((oldOffset - i) / -64) + 1;
                long[] newWords = new long[(words.length + longNumber)];
                long[] oldWords = words;
                System.arraycopy(oldWords, 0, newWords, longNumber, oldWords.length);
                words = newWords;
                offset = (offset % 64) + 64;
            }
        }

        @Override
        public void clear() {
            // Zeroes every word but keeps the array length and the offset.
            Arrays.fill(this.words, 0);
        }
    }

    final class LongBitArray implements BitArray {
        public long bits = 0;

        /**
         * Accepts only 0..63, the bit positions of one long.
         */
        private static int checkBit(int i) {
            if (i < 0 || i > 63) {
                throw new IllegalArgumentException(String.format(Locale.ENGLISH, NativeBridge.getString(4065), new Object[]{Integer.valueOf(i)}));
            }
            return i;
        }

        @Override
        public void shiftLeft(int i) {
            long j = bits;
            checkBit(i);
            // Bits shifted past position 63 are lost.
            bits = j << i;
        }

        @Override
        public void set(int i) {
            long j = bits;
            checkBit(i);
            bits = j | (1L << i);
        }

        @Override
        public void flip(int i) {
            long j = bits;
            checkBit(i);
            bits = j ^ (1L << i);
        }

        @Override
        public void clear() {
            bits = 0L;
        }

        @Override
        public boolean get(int i) {
            long j = bits;
            checkBit(i);
            // The shifted value is masked to its lowest bit, so the sign-extending shift does not
            // affect the result.
            return ((j >> i) & 1) == 1;
        }

        @Override
        public String toString() {
            // Leading zeros are omitted, so the value 5 prints as 101 and an empty set prints as
            // 0.
            return Long.toBinaryString(bits);
        }
    }
}

package app.core2;

import app.core.NativeBridge;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 *
 */
public final class BitVector implements Cloneable {

	private int size;
	private int[] words;

	public BitVector() {
		this.size = 0;
		this.words = new int[1];
	}

	/**
	 * @param size bit count
	 */
	public BitVector(int size) {
		this.size = size;
		this.words = new int[(size + 31) / 32];
	}

	public BitVector(int[] words, int size) {
		this.words = words;
		this.size = size;
	}

	private void ensureCapacity(int size) {
		if (size > words.length << 5) {
			int newSize = (size + 31) / 32;
			int[] newBits = new int[newSize];
			System.arraycopy(words, 0, newBits, 0, words.length);
			words = newBits;
		}
	}

	/**
	 * Appends one bit to this BitVector.
	 */
	public void addBit(boolean bit) {
		ensureCapacity(size + 1);
		if (bit) {
			words[size / 32] |= 1 << (size & 0x1F);
		}
		size++;
	}

	/**
	 * Appends a vector of bits to this BitVector.
	 */
	public void append(BitVector other) {
		int otherSize = other.size;
		ensureCapacity(size + otherSize);
		for (int i = 0; i < otherSize; i++) {
			addBit(other.getBit(i));
		}
	}

	/**
	 * Appends the least-significant bits, from value, in order from most-significant to
	 * least-significant. For example, appendBits(0b1110, 4) will add bits 1, 1, 1, 0 to this.
	 *
	 * @param value {@code int} containing bits to append
	 * @param numBits bits from value to append
	 */
	public void appendBits(int value, int numBits) {
		if (numBits < 0 || numBits > 32) {
			throw new IllegalArgumentException(NativeBridge.getString(24250));
		}
		ensureCapacity(size + numBits);
		for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
			addBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
		}
	}

	public void clear() {
		int max = words.length;
		for (int i = 0; i < max; i++) {
			words[i] = 0;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof BitVector)) {
			return false;
		}
		BitVector other = (BitVector) o;
		return size == other.size && Arrays.equals(words, other.words);
	}

	@Override
	public int hashCode() {
		return 31 * size + Arrays.hashCode(words);
	}

	/**
	 * @param i bit to get
	 * @return true iff bit i is set
	 */
	public boolean getBit(int i) {
		return (words[i / 32] & (1 << (i & 0x1F))) != 0;
	}

	/**
	 * @return the backing int array
	 */
	public int[] getWords() {
		return words;
	}

	/**
	 * @param from index to start looking for a set bit
	 * @return index of next set bit from or any later index, or {@link #getSize()} if there is no such bit
	 */
	public int nextSetBit(int from) {
		if (from >= size) {
			return size;
		}

		int bitsOffset = from / 32;
		int currentBits = words[bitsOffset];

		// mask off lesser bits first
		currentBits &= ~((1 << (from & 0x1F)) - 1);
		while (currentBits == 0) {
			if (++bitsOffset == words.length) {
				return size;
			}
			currentBits = words[bitsOffset];
		}
		int result = (bitsOffset * 32) + Integer.numberOfTrailingZeros(currentBits);
		return result > size ? size : result;
	}

	/**
	 * Returns the index of the first bit that is not set, starting from the given index, inclusive.
	 *
	 * @param from index to start looking for an unset bit
	 * @return index of next unset bit from or any later index, or {@link #getSize()} if there is no such bit
	 */
	public int nextClearBit(int from) {
		int bitsOffset = from / 32;

		// First, check the very next int. 
		if (from >= size) {
			return size;
		}
		int currentBits = words[bitsOffset];
		// mask off lesser bits first
		currentBits |= (1 << (from & 0x1F)) - 1;

		while (currentBits == 0xFFFFFFFF) {
			if (++bitsOffset == words.length) {
				return size;
			}
			currentBits = words[bitsOffset];
		}
		int result = Integer.numberOfTrailingZeros(~currentBits) + bitsOffset * 32;
		return result > size ? size : result;
	}

	/**
	 * @return the number of bits in the vector
	 */
	public int getSize() {
		return size;
	}

	/**
	 * @return the number of bytes needed to represent a bit vector of this size
	 */
	public int getByteSize() {
		return (size + 7) / 8;
	}

	/**
	 * Checks that from (inclusively) to to (exclusively) - 1 bits in the BitVector are uniform.
	 *
	 * Equivalent to calling: {@code  (allSet ? this.nextClearBit(from) : this.nextSetBit(from)) >= to}
	 * 			; i.e. if we check that the next clear/set bit after from is >= to we know all are set/cleared
	 *
	 * @param from range checked begin (inclusively)
	 * @param to range checked end (exclusively)
	 * @param allSet if true, look for all bits set, otherwise look for all bits not set
	 * @return true if from to to - 1 bits are set (or not set respectively).
	 * @throws IllegalArgumentException if {@code to} is smaller than {@code from} or bit positions are negative
	 */
	public boolean rangeMatches(int from, int to, boolean allSet) {
		if (to < from || from < 0 || to > size) {
			throw new IllegalArgumentException();
		}
		if (to == from) {
			return true;
		}
		to--; // will be easier to treat this as the last actually set bit -- inclusive
		int firstInt = from / 32;
		int lastInt = to / 32;
		for (int i = firstInt; i <= lastInt; i++) {
			int firstBit = i > firstInt ? 0 : from & 0x1F;
			int lastBit = i < lastInt ? 31 : to & 0x1F;
			int mask = (2 << lastBit) - (1 << firstBit);
			int expected = allSet ? mask : 0;
			if ((words[i] & mask) != expected) {
				return false;
			}
		}
		return true;
	}

	public void reverse() {
		int max = (size - 1) / 32;
		int[] newBits = new int[words.length];
		for (int i = 0; i <= max; i++) {
			long firstBits = words[i];
			firstBits = ((firstBits & 0x55555555) << 1) | ((firstBits >> 1) & 0x55555555);
			firstBits = ((firstBits & 0x33333333) << 2) | ((firstBits >> 2) & 0x33333333);
			firstBits = ((firstBits & 0x0f0f0f0f) << 4) | ((firstBits >> 4) & 0x0f0f0f0f);
			firstBits = ((firstBits & 0x00ff00ff) << 8) | ((firstBits >> 8) & 0x00ff00ff);
			firstBits = ((firstBits & 0x0000ffff) << 16) | ((firstBits >> 16) & 0x0000ffff);
			newBits[max - i] = (int) firstBits;
		}
		if ((((max + 1) * 32) - size) != 0) {
			int overShift = ((max + 1) * 32) - size;
			int parts = newBits[0] >>> overShift; // first word
			for (int i = 1; i < max + 1; i += 1) {
				int firstBits = newBits[i];
				newBits[i - 1] = parts | (firstBits << (32 - overShift));
				parts = firstBits >>> overShift;
			}
			newBits[max] = parts;
		}

		words = newBits;
	}

	public void setBit(int i) {
		words[i / 32] |= 1 << (i & 0x1F);
	}

	public void setWord(int i, int wordBits) {
		words[i / 32] = wordBits;
	}

	public void xor(BitVector other) {
		if (size != other.size) {
			throw new IllegalArgumentException(NativeBridge.getString(24251));
		}
		for (int i = 0; i < words.length; i += 1) {
			words[i] = words[i] ^ other.words[i];
		}
	}

	@Override
	public String toString() {
		var result = new StringBuilder(size);
		for (int i = 0; i < size; i++) {
			if ((i & 0x07) == 0) {
				result.append(' ');
			}
			result.append(getBit(i) ? 'X' : '.');
		}
		return result.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return new BitVector(words.clone(), size);
	}


}

package app.core2;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder;

/** Reads numbers and GS1 element strings out of the bits of an RSS Expanded symbol. */
public final class GeneralDecoder {
    /** Bits before the element strings: linkage flag, two method bits and two variable-length bits. */
    private static final int HEADER_SIZE = 5;

    private final BitVector information;

    public GeneralDecoder(BitVector information) {
        this.information = information;
    }

    /** The bits count bits from pos, read as an unsigned number, most significant first. */
    public static int readValue(BitVector information, int pos, int bits) {
        // Example: the bits 1,0,1 from pos give 0b101 = 5. More than 31 bits do not fit a
        // non-negative int.
        int value = 0;
        for (int i = 0; i < bits; i++) {
            if (information.getBit(pos + i)) {
                // Bit i weighs 2^(bits - i - 1), so the first bit read is the most significant.
                value |= 1 << (bits - i - 1);
            }
        }
        return value;
    }

    /** The bits count bits from pos of this decoder's data, as an unsigned number. */
    public int extractNumericValue(int pos, int bits) {
        return readValue(information, pos, bits);
    }

    /**
     * Appends the element strings that follow the header, in "(AI)value" form, and returns the
     * whole text. Decoding is handed to zxing's general-purpose RSS Expanded decoder.
     */
    public String appendTo(StringBuilder buffer, int initialPosition) throws BarcodeNotFoundException, BarcodeChecksumException {
        // The whole bit array, header included, goes to zxing. That is why no other start position
        // can be honoured.
        if (initialPosition != HEADER_SIZE) {
            throw new IllegalArgumentException("Element strings start after the " + HEADER_SIZE + "-bit header");
        }
        BitArray bits = OneDReader.toBitArray(information);
        // A separate copy, so leaving out the method bits does not touch this decoder's data.
        BitArray generalPurpose = new BitArray(bits.getSize());
        // Clearing the two method bits makes zxing treat the bits as all-general-purpose data.
        for (int i = 0; i < bits.getSize(); i++) {
            // Bit 0, the linkage flag, is kept as it is.
            if (bits.get(i) && i != 1 && i != 2) {
                generalPurpose.set(i);
            }
        }
        try {
            buffer.append(AbstractExpandedDecoder.createDecoder(generalPurpose).parseInformation());
            return buffer.toString();
        } catch (NotFoundException e) {
            // zxing's exceptions are turned into this package's shared instances.
            throw BarcodeNotFoundException.getInstance();
        } catch (FormatException e) {
            throw BarcodeChecksumException.getInstance();
        }
    }
}

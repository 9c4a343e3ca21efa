package app.core2;

import com.google.zxing.NotFoundException;

/** Base of the RSS Expanded decoders for AI 01 (GTIN) with a compressed weight. */
public abstract class AbstractDecoder {
    private final BitVector information;
    private final BitVectorReader reader;

    public AbstractDecoder(BitVector information) {
        this.information = information;
        this.reader = new BitVectorReader(information);
    }

    public final BitVector getInformation() {
        return information;
    }

    public final BitVectorReader getReader() {
        return reader;
    }

    public abstract String parseInformation() throws NotFoundException;

    /** Appends the weight's application identifier for the value. */
    public abstract void appendValue(StringBuilder buffer, int value);

    /** The weight without its application identifier part. */
    public abstract int trimValue(int value);

    /** Appends "(01)9" and the GTIN read from pos, with its check digit. */
    public final void encodeCompressedGtin(StringBuilder buffer, int pos) {
        // "(01)", then the indicator 9, then 12 digits from four 10-bit blocks, then the check
        // digit.
        buffer.append("(01)");
        int gtinStart = buffer.length();
        buffer.append('9');
        for (int i = 0; i < 4; i++) {
            int block = reader.readBits(pos + 10 * i, 10);
            // Each block (0 to 999) is padded to three digits: 7 gives "007" and 42 gives "042".
            if (block / 100 == 0) {
                buffer.append('0');
            }
            if (block / 10 == 0) {
                buffer.append('0');
            }
            buffer.append(block);
        }
        int check = 0;
        // Weights 3, 1, 3, … run from the left over the 13 digits from the 9 onward.
        for (int i = 0; i < 13; i++) {
            int digit = buffer.charAt(gtinStart + i) - '0';
            check += (i & 1) == 0 ? 3 * digit : digit;
        }
        // A sum that is a multiple of 10 gives 10 here, so the check digit is 0.
        check = 10 - (check % 10);
        buffer.append(check == 10 ? 0 : check);
    }

    /** Appends the weight read from pos, its application identifier first, as six digits. */
    public final void encodeCompressedWeight(StringBuilder buffer, int pos, int weightSize) {
        // The raw bits hold both the identifier choice and the weight: appendValue writes the
        // identifier, and trimValue strips it.
        int raw = reader.readBits(pos, weightSize);
        appendValue(buffer, raw);
        int weight = trimValue(raw);
        int divisor = 100000;
        // The weight is padded to six digits: 1234 gives "001234".
        for (int i = 0; i < 5; i++) {
            if (weight / divisor == 0) {
                buffer.append('0');
            }
            divisor /= 10;
        }
        buffer.append(weight);
    }
}

/*
 * Chooses and builds the field parser that matches the leading bits of a bit vector, then gives
 * that parser the vector and a decoder over it. create tests single bits first, then compares
 * readings of growing width against fixed codes, and throws when nothing matches. Subclasses
 * decode the content through decodeContent and reach the shared vector and decoder through the
 * getters.
 */
package app.core2;

import app.core.NativeBridge;

public abstract class FieldParser {

    private final BitVector information;
    private final GeneralDecoder generalDecoder;

    public FieldParser(BitVector information) {
        this.information = information;
        // The decoder wraps the same vector, so a parser and its decoder see the same bits.
        this.generalDecoder = new GeneralDecoder(information);
    }

    public static FieldParser create(BitVector information) {

        // Pick the parser from the leading bits
        if (information.getBit(1)) {
            return new BitOneFieldParser(information);
        } else if (!information.getBit(2)) {
            return new DefaultFieldParser(information);
        } else {

            // This point is reached only with bit 1 clear and bit 2 set; the readings of width 4
            // and then 5 are tried before the widest one, so an earlier match wins.
            int block4d = GeneralDecoder.readValue(information, 1, 4);

            switch (block4d) {
                case 0b0100 /* 04 */:
                    return new Code4FieldParser(information);
                case 0b0101 /* 05 */:
                    return new Code5FieldParser(information);
                default:
                    break;
            }

            block4d = GeneralDecoder.readValue(information, 1, 5);
            switch (block4d) {
                case 0b01100 /* 12 */:
                    return new Code12FieldParser(information);
                case 0b01101 /* 13 */:
                    return new Code13FieldParser(information);
                default:
                    break;
            }

            int block7d = GeneralDecoder.readValue(information, 1, 7);
            String secondCodeD = NativeBridge.getString(25061);
            String secondCodeC = NativeBridge.getString(25062);
            String secondCodeB = NativeBridge.getString(25063);
            String secondCodeA = NativeBridge.getString(25064);
            String firstCodeB = NativeBridge.getString(25065);
            String firstCodeA = NativeBridge.getString(25066);

            // The lowest bit of the value picks the first code (even gives A, odd gives B) and the
            // next two bits pick the second code A to D; for example 61 is 0b111101, so bit 0 is
            // 1, giving firstCodeB, and bits 1-2 are 10, giving secondCodeC.
            switch (block7d) {
                case 0b111000 /* 56 */:
                    return new PrefixedFieldParser(information, firstCodeA, secondCodeA);
                case 0b111001 /* 57 */:
                    return new PrefixedFieldParser(information, firstCodeB, secondCodeA);
                case 0b111010 /* 58 */:
                    return new PrefixedFieldParser(information, firstCodeA, secondCodeB);
                case 0b111011 /* 59 */:
                    return new PrefixedFieldParser(information, firstCodeB, secondCodeB);
                case 0b111100 /* 60 */:
                    return new PrefixedFieldParser(information, firstCodeA, secondCodeC);
                case 0b111101 /* 61 */:
                    return new PrefixedFieldParser(information, firstCodeB, secondCodeC);
                case 0b111110 /* 62 */:
                    return new PrefixedFieldParser(information, firstCodeA, secondCodeD);
                case 0b111111 /* 63 */:
                    return new PrefixedFieldParser(information, firstCodeB, secondCodeD);
                default:
                    // Any other value matches no known layout; the vector's string form is
                    // appended to the message.
                    throw new IllegalStateException(NativeBridge.getString(25067) + information);
            }
        }
    }

    public final GeneralDecoder getGeneralDecoder() {
        return generalDecoder;
    }

    public final BitVector getInformation() {
        return information;
    }

    /**
     * Implementations decode the content of the vector and may throw when no barcode is found or
     * its checksum fails.
     */
    public abstract String decodeContent() throws BarcodeNotFoundException, BarcodeChecksumException;
}

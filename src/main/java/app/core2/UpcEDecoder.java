/*
 * Decodes a UPC-E row. decodeMiddle reads six digits after the start guard and derives the number
 * system and the last digit from which pattern set each digit used. decodeEnd finds the end guard,
 * and expandUpcE rewrites the result into the longer form that the checksum check uses.
 */
package app.core2;

import app.core.NativeBridge;

public final class UpcEDecoder extends UpcEanDecoderBase {

    private static final int[] guardWeights = {1, 1, 1, 1, 1, 1};

    public static final int[][] PARITY_PATTERNS = {{0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25}, {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}};

    /**
     * Reused by every decodeMiddle call on this instance, so calls on one decoder must not run at
     * the same time.
     */
    private final int[] counters = new int[4];

    @Override
    public int decodeMiddle(BitVector row, int[] startGuardRange, StringBuilder result)
            throws BarcodeNotFoundException {

        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startGuardRange[1];

        int lgPatternFound = 0;

        // Each digit starts where the previous digit's counted widths ended; the loop stops early
        // if the row runs out.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = UpcEanDecoderBase.decodeDigit(row, counters, rowOffset, UpcEanDecoderBase.L_AND_G_PATTERNS);
            result.append((char) (bestMatch % 10 + '0'));
            for (int counter : counters) {
                rowOffset += counter;
            }
            // A match index of 10 or more marks the second pattern set. Digit x sets bit 5-x, so
            // digits 0, 2 and 5 from that set give 32+8+1 = 0x29.
            if (bestMatch >= 10) {
                lgPatternFound |= 1 << (5 - x);
            }
        }

        // The matching pattern's row is put in front, its column at the end.
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                // 0x29 is found at row 0, column 8, so '0' is put in front and '8' is appended; no
                // match in either row throws BarcodeNotFoundException.
                if (lgPatternFound == PARITY_PATTERNS[numSys][d]) {
                    result.insert(0, (char) ('0' + numSys));
                    result.append((char) ('0' + d));
                    return rowOffset;
                }
            }
        }
        throw BarcodeNotFoundException.getInstance();
    }

    @Override
    public int[] decodeEnd(BitVector row, int rowNumber) throws BarcodeNotFoundException {
        return UpcEanDecoderBase.findGuardPattern(row, rowNumber, true, guardWeights);
    }

    @Override
    public com.google.zxing.BarcodeFormat getFormat() {
        return com.google.zxing.BarcodeFormat.UPC_E;
    }

    public static String expandUpcE(String upcE) {
        char[] upce = new char[6];
        // upcE needs at least seven characters: the first is kept as-is and the next six are the
        // compressed digits; an eighth, if present, is appended unchanged.
        upcE.getChars(1, 7, upce, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upcE.charAt(0));
        char lastChar = upce[5];
        String insertForThreeAndFour = NativeBridge.lookup(8822);
        String insertOtherwise = NativeBridge.lookup(8823);
        // The sixth digit picks the layout. For "01234547" that digit is '4', giving "0", "1234",
        // the fixed insert, "5", and then "7".
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upce, 0, 2);
                result.append(lastChar);
                result.append(insertOtherwise);
                result.append(upce, 2, 3);
                break;
            case '3':
                result.append(upce, 0, 3);
                result.append(insertForThreeAndFour);
                result.append(upce, 3, 2);
                break;
            case '4':
                result.append(upce, 0, 4);
                result.append(insertForThreeAndFour);
                result.append(upce[4]);
                break;
            default:
                result.append(upce, 0, 5);
                result.append(insertOtherwise);
                result.append(lastChar);
                break;
        }
        if (upcE.length() >= 8) {
            result.append(upcE.charAt(7));
        }
        return result.toString();
    }

    @Override
    public boolean checkChecksum(String upcE) throws BarcodeFormatException {
        return UpcEanDecoderBase.checkStandardChecksum(expandUpcE(upcE));
    }

}

/*
 * Appends a numeric code built from the bit source: a looked-up prefix, a leading 9, four 10-bit
 * values written as three digits each, and a check digit computed over the thirteen digits that
 * start at that 9.
 */
package app.core2;

import app.core.NativeBridge;

public abstract class AbstractFormatter
extends FieldParser {
    public AbstractFormatter(BitVector information) {
        super(information);
    }

    public final void encodeDigits(StringBuilder buf, int firstDigit) {
        buf.append(NativeBridge.___78(499));
        int startPos = buf.length();
        buf.append('9');
        this.appendChecksum(buf, firstDigit, startPos);
    }

    public final void appendChecksum(StringBuilder buf, int firstDigit, int startPos) {
        int i = 0;
        while (i < 4) {
            int digit = this.getGeneralDecoder().extractNumericValue(i * 10 + firstDigit, 10);
            // Left-pads each value to three digits, so 7 becomes 007 and the four values add
            // exactly twelve digits.
            if (digit / 100 == 0) {
                buf.append('0');
            }
            if (digit / 10 == 0) {
                buf.append('0');
            }
            buf.append(digit);
            ++i;
        }
        int checkSum = 0;
        int i2 = 0;
        while (i2 < 13) {
            int digit = buf.charAt(i2 + startPos) - 48;
            // Even offsets from startPos weigh 3 and odd ones weigh 1; a sum of 47 gives check
            // digit 3, and a sum ending in 0 gives 0.
            checkSum += (i2 & 1) == 0 ? digit * 3 : digit;
            ++i2;
        }
        checkSum = 10 - checkSum % 10;
        buf.append(checkSum != 10 ? checkSum : 0);
    }
}

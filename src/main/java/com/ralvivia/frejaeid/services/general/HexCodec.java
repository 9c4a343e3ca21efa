/*
 * Converts between byte arrays and lowercase hexadecimal strings. toHex writes two characters per
 * byte, and fromHex rejects null or odd-length input with an ActivityException before pairing
 * characters back into bytes.
 */
package com.ralvivia.frejaeid.services.general;

import app.core2.ActivityException;
import app.core2.ErrorCode;

import static app.core.NativeBridge.___78;

public class HexCodec {

    private char[] digits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public String toHex(byte[] destinationBytes) {
        char[] chars = new char[destinationBytes.length << 1];
        int index = 0;
        for (int aByte = 0; aByte < destinationBytes.length; aByte++) {
            int dataByte = destinationBytes[aByte] & 0xff;
            // The high nibble comes first: 0xA7 becomes 'a' then '7'.
            chars[index++] = digits[dataByte >>> 4];
            chars[index++] = digits[dataByte & 0xf];
        }
        return new String(chars);
    }

    public byte[] fromHex(String sourceHex) {
        if (sourceHex == null) {
            throw new ActivityException(ErrorCode.HEX_TO_BYTES_ERROR, ___78(17106));
        }
        int len = sourceHex.length();
        // Each byte needs exactly two characters, so an odd length cannot be split.
        if (len % 2 != 0) {
            throw new ActivityException(ErrorCode.HEX_TO_BYTES_ERROR, ___78(17105));
        }
        byte[] returningValue = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int index = i / 2;
            // The pair "7f" gives 7<<4 = 112, plus 15, which is 127.
            int value = (Character.digit(sourceHex.charAt(i), 16) << 4);
            returningValue[index] = (byte)(value +  Character.digit(sourceHex.charAt(i + 1), 16));
        }
        return returningValue;
    }
}

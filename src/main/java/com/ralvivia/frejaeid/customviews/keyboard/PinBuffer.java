package com.ralvivia.frejaeid.customviews.keyboard;

import com.ralvivia.frejaeid.customviews.FeidPinEditText;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ByteArrays;

import java.util.Arrays;

public class PinBuffer {

    private final ByteArrays byteCleaner = FeidApplication.getInstance().getByteArrays();
    private byte[] digits = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
    private int count = 0;

    /* Checks whether the field holds the same digits as this buffer.
     * Both temporary copies are wiped afterwards.
     * @param edit The field to compare against
     * @returns (bool) If the digits are equal
     */
    public boolean matchesPin(FeidPinEditText edit) {
        byte[] mine = null;
        byte[] other = null;

        try {
            mine = copyDigits();
            other = edit.getBytesCopy();

            if (mine == null || other == null) {
                return false;
            }

            if (mine.length != other.length) {
                return false;
            }

            for (int i = 0; i < mine.length; i++) {
                byte b1 = mine[i];
                byte b2 = other[i];

                if (b1 != b2) {
                    return false;
                }
            }
        } finally {
            byteCleaner.wipe(mine);
            byteCleaner.wipe(other);
        }

        return true;
    }

    /* Appends a digit to the internal digit array.
     * @param digit The digit to be appended
     *
     * Does nothing once the count reaches one less than the capacity */
    public void append(int digit) {
        synchronized (digits) {
            if (count == digits.length - 1) {
                return;
            }

            digits[count++] = (byte) (digit & 0xFF);
        }
    }

    /* Removes the last appended digit
     * Does nothing if no digits are present */
    public void removeLast() {
        synchronized (digits) {
            if (count == 0) {
                return;
            }

            digits[count--] = (byte) 0xFF;
        }
    }

    /* Resets the internal array to contain all-one bytes and resets the count to 0 */
    public void clear() {
        Arrays.fill(digits, (byte) 0xFF);
        count = 0;
    }

    /* Makes a copy of the set digits.
     * @returns (byte[]) The array containing the digits, or null if there are none */
    public byte[] copyDigits() {
        if (count == 0) {
            return null;
        }

        byte[] ret = new byte[count];
        System.arraycopy(digits, 0, ret, 0, count);
        return ret;
    }

    /* Getters */
    public int getCapacity() {
        return this.digits.length;
    }

    public int getCount() {
        return this.count;
    }

}

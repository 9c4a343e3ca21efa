package app.core2;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;

/** Base of the UPC/EAN row decoders: guard patterns, digit patterns and the standard check digit. */
public abstract class UpcEanDecoderBase {
    /**
     * A candidate pattern matches only when its average deviation per pixel stays below this.
     */
    private static final float MAX_AVG_VARIANCE = 0.48f;
    /**
     * No single bar may stray further than this fraction of one module width from its expected
     * width.
     */
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    /** Bar widths of the digits 0 to 9 with odd parity ("L" patterns). */
    public static final int[][] L_PATTERNS = {
        {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
        {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
    };

    /** The L patterns followed by their reverses, the even-parity "G" patterns, as digits 10 to 19. */
    public static final int[][] L_AND_G_PATTERNS = new int[20][];

    static {
        // Copies the ten array references, so entries 0 to 9 are the L_PATTERNS arrays themselves.
        System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversed = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                // A G pattern is the L pattern reversed: digit 0, {3,2,1,1}, becomes {1,1,2,3} at
                // index 10.
                reversed[j] = widths[widths.length - j - 1];
            }
            L_AND_G_PATTERNS[i] = reversed;
        }
    }

    public abstract int decodeMiddle(BitVector row, int[] startRange, StringBuilder result) throws BarcodeNotFoundException;

    public abstract int[] decodeEnd(BitVector row, int endStart) throws BarcodeNotFoundException;

    public abstract BarcodeFormat getFormat();

    public abstract boolean checkChecksum(String contents) throws BarcodeFormatException;

    /** Whether the last digit of s is the standard UPC/EAN check digit of the others. */
    public static boolean checkStandardChecksum(CharSequence s) throws BarcodeFormatException {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        // A non-digit check char gives -1, so the result is false rather than an exception.
        int check = Character.digit(s.charAt(length - 1), 10);
        int sum = 0;
        // Digits at an odd distance from the check digit weigh 3 and the others weigh 1. For
        // 036000291452 the sum is (5+1+2+0+6+0)*3 + (4+9+0+0+3) = 58, and (1000-58)%10 = 2 matches
        // the last digit.
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw BarcodeFormatException.getInstance();
            }
            sum += digit;
        }
        sum *= 3;
        for (int i = length - 3; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw BarcodeFormatException.getInstance();
            }
            sum += digit;
        }
        // Subtracting from 1000 keeps the operand positive, since Java's % of a negative number is
        // negative; 13 chars reach a sum of at most 216.
        return (1000 - sum) % 10 == check;
    }

    /** Reads the bar widths at rowOffset into counters and returns the best matching pattern's index. */
    public static int decodeDigit(BitVector row, int[] counters, int rowOffset, int[][] patterns) throws BarcodeNotFoundException {
        recordPattern(row, rowOffset, counters);
        // Starting at the threshold means only patterns below it can win; on a tie the lower index
        // stays.
        float bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i]);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch < 0) {
            throw BarcodeNotFoundException.getInstance();
        }
        return bestMatch;
    }

    /** Start and end of the first run of bars matching pattern from rowOffset. */
    public static int[] findGuardPattern(BitVector row, int rowOffset, boolean whiteFirst, int[] pattern)
            throws BarcodeNotFoundException {
        int[] counters = new int[pattern.length];
        int width = row.getSize();
        // Skips to the first pixel of the colour the pattern starts with.
        rowOffset = whiteFirst ? row.nextClearBit(rowOffset) : row.nextSetBit(rowOffset);
        int counterPosition = 0;
        int patternStart = rowOffset;
        boolean isWhite = whiteFirst;
        for (int x = rowOffset; x < width; x++) {
            if (row.getBit(x) != isWhite) {
                counters[counterPosition]++;
            } else {
                // All bars are counted but there is no match. The first two bars, one of each
                // colour, are dropped, so the window still starts with the required colour.
                // patternStart moves past them.
                if (counterPosition == pattern.length - 1) {
                    if (patternMatchVariance(counters, pattern) < MAX_AVG_VARIANCE) {
                        // The end is exclusive: x is the first pixel of the bar after the pattern.
                        return new int[] {patternStart, x};
                    }
                    patternStart += counters[0] + counters[1];
                    // For example, counters {a,b,c} become {c,0,0}, and the new bar is then
                    // counted as 1 in slot 1.
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // This is reached at the row end; a pattern whose last bar touches the edge is not tested.
        throw BarcodeNotFoundException.getInstance();
    }

    private static void recordPattern(BitVector row, int start, int[] counters) throws BarcodeNotFoundException {
        Arrays.fill(counters, 0);
        int end = row.getSize();
        if (start >= end) {
            throw BarcodeNotFoundException.getInstance();
        }
        // The first bar takes whatever colour is found at start.
        boolean isWhite = !row.getBit(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.getBit(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                // Stops at the first pixel past the last bar.
                if (++counterPosition == counters.length) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            i++;
        }
        // Valid when every counter was closed, or when only the last bar was still open at the row
        // end.
        if (!(counterPosition == counters.length || (counterPosition == counters.length - 1 && i == end))) {
            throw BarcodeNotFoundException.getInstance();
        }
    }

    private static float patternMatchVariance(int[] counters, int[] pattern) {
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // With fewer pixels than modules, bars would be under one pixel wide, so there is no
        // match.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        // Example: counters {7,4,2,1} against {3,2,1,1} give a unit of 2.0 and a limit of 1.4 per
        // bar. The deviations are 1,0,0,1, so the result is 2/14 = 0.14, a match.
        float unitBarWidth = (float) total / patternLength;
        float maxIndividualVariance = MAX_INDIVIDUAL_VARIANCE * unitBarWidth;
        float totalVariance = 0.0f;
        for (int i = 0; i < counters.length; i++) {
            float variance = Math.abs(counters[i] - pattern[i] * unitBarWidth);
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // Dividing by the pixel count makes the result independent of how wide the code appears.
        return totalVariance / total;
    }
}

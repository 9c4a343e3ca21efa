package app.core2;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;

import java.util.Arrays;
import java.util.Map;

/** Base of the UPC/EAN row readers: finds the start guard once, then decodes from it. */
public abstract class RowReader extends OneDReader {
    private static final int[] START_END_PATTERN = {1, 1, 1};
    private static final float MAX_AVG_VARIANCE = 0.48f;
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    public abstract Result decodeRowImpl(int rowNumber, BitVector row, int[] startGuardRange, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException;

    @Override
    public Result decodeRow(int rowNumber, BitVector row, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        return decodeRowImpl(rowNumber, row, computeStartGuard(row), hints);
    }

    /** Start and end of the first 1-1-1 start guard that has a quiet zone as wide as itself before it. */
    public static int[] computeStartGuard(BitVector vector) throws NotFoundException {
        BitArray row = toBitArray(vector);
        int nextStart = 0;
        int[] counters = new int[START_END_PATTERN.length];
        while (true) {
            Arrays.fill(counters, 0);
            int[] range = findGuard(row, nextStart, counters);
            int start = range[0];
            nextStart = range[1];
            int quietStart = start - (nextStart - start);
            if (quietStart >= 0 && row.isRange(quietStart, start, false)) {
                return range;
            }
        }
    }

    private static int[] findGuard(BitArray row, int rowOffset, int[] counters) throws NotFoundException {
        int width = row.getSize();
        rowOffset = row.getNextSet(rowOffset);
        int counterPosition = 0;
        int patternStart = rowOffset;
        boolean isWhite = false;
        for (int x = rowOffset; x < width; x++) {
            if (row.get(x) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == counters.length - 1) {
                    if (variance(counters, START_END_PATTERN) < MAX_AVG_VARIANCE) {
                        return new int[] {patternStart, x};
                    }
                    patternStart += counters[0] + counters[1];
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
        throw NotFoundException.getNotFoundInstance();
    }

    private static float variance(int[] counters, int[] pattern) {
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / patternLength;
        float maxIndividualVariance = MAX_INDIVIDUAL_VARIANCE * unitBarWidth;
        float totalVariance = 0.0f;
        for (int i = 0; i < counters.length; i++) {
            float scaledPattern = pattern[i] * unitBarWidth;
            float variance = Math.abs(counters[i] - scaledPattern);
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}

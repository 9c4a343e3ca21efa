package app.core2;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/** Base of the UPC/EAN row readers: finds the start guard once, then decodes from it. */
public abstract class RowReader extends OneDReader {
    private static final int[] START_END_PATTERN = {1, 1, 1};

    public abstract Result decodeRowImpl(int rowNumber, BitVector row, int[] startGuardRange, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException;

    @Override
    public Result decodeRow(int rowNumber, BitVector row, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        return decodeRowImpl(rowNumber, row, computeStartGuard(row), hints);
    }

    /** Start and end of the first 1-1-1 start guard that has a quiet zone as wide as itself before it. */
    public static int[] computeStartGuard(BitVector row) throws NotFoundException {
        int nextStart = 0;
        while (true) {
            int[] range;
            try {
                range = UpcEanDecoderBase.findGuardPattern(row, nextStart, false, START_END_PATTERN);
            } catch (BarcodeNotFoundException e) {
                throw NotFoundException.getNotFoundInstance();
            }
            int start = range[0];
            // The next search starts at this guard's end, so a guard that was rejected is not
            // found again.
            nextStart = range[1];
            // The quiet zone must be as wide as the guard. Example: a guard at 10 to 13 is 3 wide,
            // so bits 7 to 10 must all be unset.
            int quietStart = start - (nextStart - start);
            // A guard closer to the row's start than its own width is skipped.
            if (quietStart >= 0 && row.rangeMatches(quietStart, start, false)) {
                return range;
            }
        }
    }
}

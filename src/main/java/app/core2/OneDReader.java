package app.core2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;

import java.util.Map;

/** Base of the one-dimensional readers: scans rows of the image and decodes each with {@link #decodeRow}. */
public abstract class OneDReader implements BarcodeDecoder {

    public abstract Result decodeRow(int rowNumber, BitVector row, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException;

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    /** Tries rows spreading out from the middle, each also reversed, until one decodes. */
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        int width = image.getWidth();
        int height = image.getHeight();
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        // Row spacing: a height of 480 gives 480 >> 5 = 15, or 480 >> 8 = 1 with TRY_HARDER;
        // images under 32 rows still step by 1.
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        // Without TRY_HARDER at most 15 rows: the middle and up to 7 on each side.
        int maxLines = tryHarder ? height : 15;
        int middle = height / 2;
        BitArray row = new BitArray(width);
        for (int x = 0; x < maxLines; x++) {
            // Rows alternate around the middle: with middle 240 and step 15, x = 0 to 4 give rows
            // 240, 225, 255, 210, 270.
            int rowStepsAboveOrBelow = (x + 1) / 2;
            boolean isAbove = (x & 1) == 0;
            int rowNumber = middle + rowStep * (isAbove ? rowStepsAboveOrBelow : -rowStepsAboveOrBelow);
            // Stops at the first row off either edge, so the other side is not scanned any
            // further.
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            try {
                // The same BitArray is refilled for every row.
                row = image.getBlackRow(rowNumber, row);
            } catch (NotFoundException ignored) {
                // A row with no black found is skipped, not counted as a failure.
                continue;
            }
            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) {
                    // Reverses in place; the next getBlackRow refills the row, so the flip does
                    // not carry over.
                    row.reverse();
                }
                try {
                    // decodeRow gets a copy of the bits and the image row number, even on the
                    // reversed pass.
                    return decodeRow(rowNumber, toBitVector(row), hints);
                } catch (ReaderException ignored) {
                    // try the next row or direction
                }
            }
        }
        // Reached once every row tried, in both directions, has failed, or the scan left the
        // image.
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public void reset() {
    }

    /** Copies a zxing row into the project's bit vector. */
    public static BitVector toBitVector(BitArray row) {
        // Clones the words, so later changes to the zxing row do not reach the vector.
        return new BitVector(row.getBitArray().clone(), row.getSize());
    }

    /** Copies a bit vector into a zxing row. */
    public static BitArray toBitArray(BitVector vector) {
        BitArray row = new BitArray(vector.getSize());
        int[] words = vector.getWords();
        // Copies whole 32-bit words that start below the size: a size of 40 copies words 0 and 1,
        // bits 0 to 63.
        for (int i = 0; i < words.length && i * 32 < vector.getSize(); i++) {
            row.setBulk(i * 32, words[i]);
        }
        return row;
    }
}

/*
 * Decodes a MaxiCode symbol only from an image that holds nothing but the symbol. It finds the
 * bounding box of the dark pixels, samples that box into a 30 by 33 module grid and passes the
 * grid to the ZXing MaxiCode decoder. The returned result carries the text, the raw bytes and the
 * error correction level when there is one.
 */
package app.core2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import java.util.Map;

public final class MaxiCodeReader implements BarcodeDecoder {
    private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    private final com.google.zxing.maxicode.decoder.Decoder decoder = new com.google.zxing.maxicode.decoder.Decoder();

    @Override // app.core2.BarcodeDecoder
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
        // Passes null hints, so this overload always throws NotFoundException.
        return decode(image, (Map<DecodeHintType, ?>) null);
    }

    @Override // app.core2.BarcodeDecoder
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
        // The PURE_BARCODE key must be present, but its value is never read.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix bits = image.getBlackMatrix();
        int[] rect = bits.getEnclosingRectangle();
        if (rect == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left = rect[0];
        int top = rect[1];
        int width = rect[2];
        int height = rect[3];
        BitMatrix provider = new BitMatrix(30, 33);
        // Sample the 30x33 grid from the center of each module; odd rows are shifted by half a module.
        for (int y = 0; y < 33; y++) {
            // Worked example: with a 300 by 330 box at 0,0, row 0 samples y 5 and row 1 samples y
            // 15; column 0 samples x 5 on row 0 and x 10 on row 1.
            int iy = (((height * y) + (height / 2)) / 33) + top;
            for (int x = 0; x < 30; x++) {
                if (bits.get(((((y & 1) * width) / 2 + ((x * width) + (width / 2))) / 30) + left, iy)) {
                    provider.set(x, y);
                }
            }
        }
        DecoderResult decoderResult = this.decoder.decode(provider);
        // The result carries no result points, only the shared empty array.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), EMPTY_POINTS, BarcodeFormat.MAXICODE);
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override // app.core2.BarcodeDecoder
    public void reset() {
    }
}

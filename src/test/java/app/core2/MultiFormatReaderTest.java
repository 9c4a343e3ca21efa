package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import org.junit.Test;

/** The project's multi-format reader on images made with zxing's writers. */
public class MultiFormatReaderTest {

    /**
     * Set bits become opaque black pixels and clear bits opaque white, in row-major order (index y
     * * w + x).
     */
    static BinaryBitmap image(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // HybridBinarizer thresholds the luminance back into black and white for the readers.
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
    }

    @Test
    public void decodesAQrCodeWithAndWithoutHints() throws Exception {
        // The non-ASCII letter checks that the text's encoding survives the round trip.
        String text = "https://frejaeid.example/qr?id=42&\u00e5";
        BinaryBitmap qr = image(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200));

        Result result = new MultiFormatReader().decode(qr);
        assertEquals(text, result.getText());
        assertEquals(BarcodeFormat.QR_CODE, result.getBarcodeFormat());

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Restricting the formats to QR must still find the same text.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        assertEquals(text, new MultiFormatReader().decode(qr, hints).getText());
    }

    @Test
    public void ean13WithLeadingZeroIsReportedAsUpcAUnlessOnlyEan13IsAllowed() throws Exception {
        // A 13-digit EAN starting with 0 is the UPC-A code with that 0 prefixed.
        BinaryBitmap ean = image(new EAN13Writer().encode("0012345678905", BarcodeFormat.EAN_13, 300, 80));

        Result any = new MultiFormatReader().decode(ean);
        // With no hints, the leading 0 is dropped: "0012345678905" is read as UPC-A
        // "012345678905".
        assertEquals(BarcodeFormat.UPC_A, any.getBarcodeFormat());
        assertEquals("012345678905", any.getText());

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
        // With only EAN-13 allowed, the full 13 digits and the EAN-13 format come back.
        Result eanOnly = new MultiFormatReader().decode(ean, hints);
        assertEquals(BarcodeFormat.EAN_13, eanOnly.getBarcodeFormat());
        assertEquals("0012345678905", eanOnly.getText());
    }

    @Test
    public void blankImageIsNotFound() {
        // A new BitMatrix has no bits set, so the image is all white.
        BinaryBitmap blank = image(new BitMatrix(120, 120));
        MultiFormatReader reader = new MultiFormatReader();
        assertThrows(NotFoundException.class, () -> reader.decode(blank));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the search more thorough, but it still finds nothing and throws the
        // same exception.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        assertThrows(NotFoundException.class, () -> reader.decode(blank, hints));
    }
}

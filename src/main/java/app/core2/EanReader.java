package app.core2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

/** Encodes EAN-13 barcodes with zxing's writer. */
public final class EanReader implements Decoder {
    private final EAN13Writer writer = new EAN13Writer();

    @Override
    public BitMatrix decode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws EncodeException {
        // zxing reports bad contents, an unsupported format or a bad size as
        // IllegalArgumentException. Callers see EncodeException with the same message.
        try {
            return writer.encode(contents, format, width, height, hints);
        } catch (IllegalArgumentException e) {
            throw new EncodeException(e.getMessage());
        }
    }
}

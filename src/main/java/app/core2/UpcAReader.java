package app.core2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import app.core.NativeBridge;

import java.util.Map;

/**
 * Handles the UPC-A format by delegating to the EAN-13 implementation.
 */
public final class UpcAReader implements Decoder {

  private final EanReader subEncoder = new EanReader();

  @Override
  public BitMatrix decode(String image,
                                BarcodeFormat format,
                                int startRow,
                                int startColumn,
                                Map<EncodeHintType,?> hints)
      throws EncodeException {
    if (format != BarcodeFormat.UPC_A) {
      throw new IllegalArgumentException(NativeBridge.getString(27484) + format);
    }
    // Prefix the contents and let the EAN-13 implementation handle them.
    return subEncoder.decode(new StringBuilder(NativeBridge.getString(27483)).append(image).toString(),
            BarcodeFormat.EAN_13,
            startRow,
            startColumn,
            hints);
  }

}

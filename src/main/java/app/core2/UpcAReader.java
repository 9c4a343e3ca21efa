package app.core2;

import app.core.NativeBridge;

import java.util.Map;

/**
 * Handles the UPC-A format by delegating to the EAN-13 implementation.
 */
public final class UpcAReader implements Decoder {

  private final EanReader subEncoder = new EanReader();

  @Override
  public Provider decode(String image,
                                BarcodeKind format,
                                int startRow,
                                int startColumn,
                                Map<DecodeHint,?> hints)
      throws EncodeException {
    if (format != BarcodeKind.UPC_A) {
      throw new IllegalArgumentException(NativeBridge.getString(27484) + format);
    }
    // Prefix the contents and let the EAN-13 implementation handle them.
    return subEncoder.decode(new StringBuilder(NativeBridge.getString(27483)).append(image).toString(),
            BarcodeKind.EAN_13,
            startRow,
            startColumn,
            hints);
  }

}

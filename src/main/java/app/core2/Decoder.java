package app.core2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public interface Decoder {

  /**
   * Produces a result for the given input, format, dimensions and hints.
   */
  BitMatrix decode(
      String data, BarcodeFormat codecFlags, int width, int decodeConstraints, Map<EncodeHintType, ?> suggestedCaptureFps)
      throws DecodeException;
}

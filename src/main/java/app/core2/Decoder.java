package app.core2;

import java.util.Map;

public interface Decoder {

  /**
   * Produces a result for the given input, format, dimensions and hints.
   */
  Provider decode(
      String data, BarcodeFormat codecFlags, int width, int decodeConstraints, Map<DecodeHint, ?> suggestedCaptureFps)
      throws DecodeException;
}

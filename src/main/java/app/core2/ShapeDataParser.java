package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a stroke item ("st") into a {@link ShapeNode}. */
public final class ShapeDataParser {
  private ShapeDataParser() {
  }

  public static ShapeNode parse(JsonReader reader, ParseContext context) throws IOException {
    // Direction 0 is not 3, so isReversed is false. Only rectangles and ellipses use the
    // direction.
    return ShapeNode.read(reader, context, ShapeNode.Kind.STROKE, 0);
  }
}

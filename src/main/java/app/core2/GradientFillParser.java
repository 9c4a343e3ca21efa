package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a gradient fill item ("gf"), which is not drawn into a {@link ShapeNode}. */
public final class GradientFillParser {
  private GradientFillParser() {
  }

  /**
   * ShapeNode.read does the reading; this picks kind GRADIENT_FILL and passes 0 as the last
   * argument.
   */
  public static ShapeNode parse(JsonReader reader, ParseContext context) throws IOException {
    return ShapeNode.read(reader, context, ShapeNode.Kind.GRADIENT_FILL, 0);
  }
}

package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a rectangle item ("rc") into a {@link ShapeNode}. */
public final class CircleParser {
  /**
   * Holds only a static method, so no instance is ever made.
   */
  private CircleParser() {
  }

  public static ShapeNode parse(JsonReader reader, ParseContext context) throws IOException {
    return ShapeNode.read(reader, context, ShapeNode.Kind.RECT, 0);
  }
}

package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a shape group item ("gr") and its items into a {@link ShapeNode}. */
public final class FillParser {
  private FillParser() {
  }

  /**
   * Only fixes the kind to GROUP; ShapeNode.read does the reading.
   */
  public static ShapeNode parse(JsonReader reader, ParseContext context) throws IOException {
    return ShapeNode.read(reader, context, ShapeNode.Kind.GROUP, 0);
  }
}

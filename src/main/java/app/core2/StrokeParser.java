package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a fill item ("fl") into a {@link ShapeNode}. */
public final class StrokeParser {
  private StrokeParser() {
  }

  public static ShapeNode parse(JsonReader reader, ParseContext context) throws IOException {
    // The kind is always FILL; ShapeNode.read does all the reading.
    return ShapeNode.read(reader, context, ShapeNode.Kind.FILL, 0);
  }
}

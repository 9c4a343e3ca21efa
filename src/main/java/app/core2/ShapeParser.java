package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads an ellipse item ("el") drawn in the given direction into a {@link ShapeNode}. */
public final class ShapeParser {
  private ShapeParser() {
  }

  /**
   * Every item read here is an ellipse; callers choose only the drawing direction.
   */
  public static ShapeNode parse(JsonReader reader, ParseContext context, int direction) throws IOException {
    return ShapeNode.read(reader, context, ShapeNode.Kind.ELLIPSE, direction);
  }
}

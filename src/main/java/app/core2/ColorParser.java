package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a star or polygon item ("sr"), which is not drawn into a {@link ShapeNode}. */
public final class ColorParser {
  private ColorParser() {
  }

  public static ShapeNode parse(JsonReader reader, ParseContext context) throws IOException {
    // Every item read here becomes a POLYSTAR ShapeNode.
    return ShapeNode.read(reader, context, ShapeNode.Kind.POLYSTAR, 0);
  }
}

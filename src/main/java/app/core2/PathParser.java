package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a trim-path item ("tm"), which is not drawn into a {@link ShapeNode}. */
public final class PathParser {
  private PathParser() {
  }

  public static ShapeNode parse(JsonReader reader, ParseContext context) throws IOException {
    // Kind.TRIM selects the trim-path reading of the shared shape reader.
    return ShapeNode.read(reader, context, ShapeNode.Kind.TRIM, 0);
  }
}

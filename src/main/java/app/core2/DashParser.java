package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a group transform item ("tr") into a {@link ShapeNode}. */
public final class DashParser {
  private DashParser() {
  }

  public static ShapeNode parse(JsonReader reader, ParseContext context) throws IOException {
    // All parsing happens in ShapeNode.read. This only fixes the kind as TRANSFORM.
    return ShapeNode.read(reader, context, ShapeNode.Kind.TRANSFORM, 0);
  }
}

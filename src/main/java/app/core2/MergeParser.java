package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a repeater item ("rp"), which is not drawn into a {@link ShapeNode}. */
public final class MergeParser {
  private MergeParser() {
  }

  public static ShapeNode parse(JsonReader reader, ParseContext context) throws IOException {
    // Parsing is left entirely to ShapeNode.read; this only fixes the kind.
    return ShapeNode.read(reader, context, ShapeNode.Kind.REPEATER, 0);
  }
}

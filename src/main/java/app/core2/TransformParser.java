package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a gradient stroke item ("gs"), which is not drawn into a {@link ShapeNode}. */
public final class TransformParser {
  private TransformParser() {
  }

  public static ShapeNode parse(JsonReader reader, ParseContext context) throws IOException {
    // Delegates to ShapeNode.read with the GRADIENT_STROKE kind.
    return ShapeNode.read(reader, context, ShapeNode.Kind.GRADIENT_STROKE, 0);
  }
}

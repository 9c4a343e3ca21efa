package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a path item ("sh") into a {@link ShapeNode}. */
public final class EntryParser {
  /**
   * This class holds only static methods and is never instantiated.
   */
  private EntryParser() {
  }

  public static ShapeNode parse(JsonReader reader, ParseContext context) throws IOException {
    // Path items share ShapeNode's reader, tagged with the PATH kind.
    return ShapeNode.read(reader, context, ShapeNode.Kind.PATH, 0);
  }
}

package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a merge-paths item ("mm") into a {@link ShapeNode}; merging is not drawn. */
public final class IgnoreParser {
  private IgnoreParser() {
  }

  public static ShapeNode parse(JsonReader reader) throws IOException {
    // A null name and 0 are passed as they stand; ShapeNode.read consumes the item.
    return ShapeNode.read(reader, null, ShapeNode.Kind.MERGE, 0);
  }
}

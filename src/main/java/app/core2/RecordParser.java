package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one entry of the document's font list; the entry is known by its font name. */
public final class RecordParser {
  private static final JsonReader.Options NAMES = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");

  private RecordParser() {
  }

  public static RecordEntry parseRecord(JsonReader reader) throws IOException {
    String name = null;
    reader.beginObject();
    while (reader.hasNext()) {
      int index = reader.selectName(NAMES);
      if (index == 1) {
        name = reader.nextString();
      } else if (index >= 0) {
        reader.skipValue();
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    return new RecordEntry(name);
  }
}

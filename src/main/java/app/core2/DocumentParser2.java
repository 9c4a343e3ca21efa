/*
 * Reads one JSON object from a streaming JsonReader into a ParseResult. Six known field names are
 * matched by index through fieldOptions. Five of them give scalar values. The sixth is a nested
 * object whose single recognized key holds an array of layers, each parsed by LayerParser with the
 * shared context and appended in order. Unknown names at either level are skipped with their
 * values, and missing fields keep their zero or null defaults.
 */
package app.core2;

import app.core.NativeBridge;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public class DocumentParser2 {
    private static final JsonReader.Options fieldOptions = JsonReader.Options.of(
        NativeBridge.getString(4759),
        NativeBridge.getString(4760),
        NativeBridge.getString(4761),
        NativeBridge.getString(4762),
        NativeBridge.getString(4763),
        NativeBridge.getString(4764)
    );

    private static final JsonReader.Options listOptions = JsonReader.Options.of(NativeBridge.getString(4765));

    public static ParseResult parse(JsonReader reader, ParseContext context) throws IOException {
        ArrayList<ChainNode> elements = new ArrayList<>();
        reader.beginObject();
        char c = 0;
        double opacity = 0.0;
        double startFrame = 0.0;
        String name = null;
        String sid = null;
        double frameRate = 0.0;
        while (reader.hasNext()) {
            switch (reader.selectName(fieldOptions)) {
                case 0:
                    // Only the first character of the string is kept, so an empty string makes
                    // charAt(0) throw StringIndexOutOfBoundsException.
                    c = reader.nextString().charAt(0);
                    continue;
                case 1:
                    opacity = reader.nextDouble();
                    continue;
                case 2:
                    startFrame = reader.nextDouble();
                    continue;
                case 3:
                    name = reader.nextString();
                    continue;
                case 4:
                    sid = reader.nextString();
                    continue;
                case 5:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // selectName returns 0 only for the one name in listOptions; any other
                        // result, including -1 for no match, leads to the skip branch.
                        if (reader.selectName(listOptions) != 0) {
                            // skipName is needed because selectName leaves an unmatched name
                            // unconsumed.
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                // Each element is cast to ChainNode, so a different return type
                                // from LayerParser would throw ClassCastException here.
                                elements.add((ChainNode) LayerParser.parse(reader, context));
                            }
                            reader.endArray();
                        }
                    }
                    reader.endObject();
                    continue;
                default:
                    reader.skipName();
                    reader.skipValue();
                    continue;
            }
        }
        // Closing the object before building the result leaves the reader positioned after it for
        // the caller.
        reader.endObject();
        return new ParseResult(elements, c, opacity, startFrame, name, sid);
    }
}

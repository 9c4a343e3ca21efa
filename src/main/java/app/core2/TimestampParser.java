/*
 * Reads a JSON object and returns a LongTimestamp built from the first member whose name matches
 * the decoded key, accepting the value as either a number or a numeric string. Other members are
 * skipped. The reader is closed on every exit, and an object without that member raises
 * IOException.
 */
package app.core2;

import android.util.JsonReader;
import android.util.JsonToken;

import app.core.NativeBridge;

import java.io.IOException;
import java.io.Reader;

public abstract class TimestampParser {
    public abstract long getValue();

    public static TimestampParser parse(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (!name.equals(NativeBridge.decode(25738))) {
                    jsonReader.skipValue();
                    continue;
                }

                if (jsonReader.peek() == JsonToken.STRING) {
                    // A string value that is not a valid long throws NumberFormatException.
                    long parsedLong = Long.parseLong(jsonReader.nextString());
                    return new LongTimestamp(parsedLong);
                }
                long nextLongValue = jsonReader.nextLong();
                return new LongTimestamp(nextLongValue);
            }
            throw new IOException(NativeBridge.decode(25739));
        } finally {
            jsonReader.close();
        }
    }
}

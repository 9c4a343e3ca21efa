package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reading helpers for animation JSON. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** A number, or the first number of an array (the rest of the array is skipped). */
    public static float readFloat(JsonReader reader) throws IOException {
        // A number is read directly; an array gives its first element, e.g. [3, 7] gives 3.
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                // The remaining elements are skipped so the reader ends just past the closing
                // bracket.
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}

package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Turns the next JSON value from the reader into a V, taking an extra float argument from the
 * caller.
 */
public interface ValueReader<V> {
    V readValue(JsonReader jsonReader2, float f) throws IOException;
}

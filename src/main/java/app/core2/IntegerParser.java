/*
 * Parses a JSON number into a scaled, rounded Integer through the shared stateless instance.
 */
package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class IntegerParser implements ValueReader<Integer> {
    public static final IntegerParser instance = new IntegerParser();

    @Override
    public Integer readValue(JsonReader jsonReader2, float f) throws IOException {
        // For example, 2.4 scaled by 2 gives 4.8, which Math.round turns into 5.
        return Integer.valueOf(Math.round(JsonUtils.readFloat(jsonReader2) * f));
    }

    private IntegerParser() {
    }
}

/*
 * Converts between JSON numbers and Float for Gson, and maps JSON null to Java null in both
 * directions. Reading takes a double and narrows it to float, so 1e40 becomes Infinity. Writing
 * first passes the float to Gson.checkValidFloatingPoint.
 */
package app.core2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter<Float> {


    @Override
    public Float read(JsonReader reader) throws IOException {
        Float value;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            value = null;
        }
        else {
            value = (float) reader.nextDouble();
        }
        return value;
    }

    @Override
    public void write(JsonWriter writer, Float value) throws IOException {
        if (value == null) {
            writer.nullValue();
        }
        else {
            Gson.checkValidFloatingPoint(value.floatValue());
            Number number = value;
            writer.value(number);
        }
    }

    public FloatTypeAdapter(Gson gson) {
    }
}

package app.core2;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/** Type adapters for the JSON tree ({@link JsonElement}) and for booleans. */
public final class JsonTypeAdapters {
    private JsonTypeAdapters() {
    }

    /** Reads and writes a whole {@link JsonElement} tree. */
    public static final TypeAdapter<JsonElement> ELEMENT = new TypeAdapter<JsonElement>() {
        @Override
        public JsonElement read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case STRING:
                    return new JsonScalar(in.nextString());
                case NUMBER:
                    // The number's text is kept as it was read, so 12345678901234567890 is not
                    // rounded to a double.
                    return new JsonScalar(new LazilyParsedNumber(in.nextString()));
                case BOOLEAN:
                    return new JsonScalar(in.nextBoolean());
                case NULL:
                    in.nextNull();
                    // JSON null becomes the shared sentinel rather than Java null, so JsonObject
                    // and the writer see it as a value.
                    return DefaultSentinel.INSTANCE;
                case BEGIN_ARRAY:
                    ElementList array = new ElementList();
                    in.beginArray();
                    while (in.hasNext()) {
                        // Each nested array or object adds one level of recursion.
                        array.add(read(in));
                    }
                    in.endArray();
                    return array;
                case BEGIN_OBJECT:
                    JsonObject object = new JsonObject();
                    in.beginObject();
                    while (in.hasNext()) {
                        // A repeated name replaces the earlier value, and the member keeps the
                        // position of its first occurrence.
                        object.add(in.nextName(), read(in));
                    }
                    in.endObject();
                    return object;
                default:
                    // Reached only on a token that cannot start a value, such as an END token.
                    throw new IllegalArgumentException();
            }
        }

        @Override
        public void write(JsonWriter out, JsonElement value) throws IOException {
            // Java null and the sentinel both write as JSON null.
            if (value == null || value instanceof DefaultSentinel) {
                out.nullValue();
            } else if (value instanceof JsonScalar) {
                JsonScalar scalar = (JsonScalar) value;
                // Checked as number, then boolean; any other scalar is written as its string.
                if (scalar.isNumber()) {
                    out.value(scalar.asNumber());
                } else if (scalar.isBoolean()) {
                    out.value(scalar.asBoolean());
                } else {
                    out.value(scalar.getAsString());
                }
            } else if (value instanceof ElementList) {
                out.beginArray();
                for (JsonElement element : (ElementList) value) {
                    write(out, element);
                }
                out.endArray();
            } else if (value instanceof JsonObject) {
                out.beginObject();
                for (Map.Entry<String, JsonElement> entry : ((JsonObject) value).entrySet()) {
                    out.name(entry.getKey());
                    write(out, entry.getValue());
                }
                out.endObject();
            } else {
                // value is non-null here, because null is handled by the first branch.
                throw new IllegalArgumentException("Couldn't write " + value.getClass());
            }
        }
    };

    /**
     * Refers to the same adapter instance as ELEMENT.
     */
    public static final TypeAdapter<JsonElement> ELEMENT_ADAPTER = ELEMENT;

    /** Booleans; a string is parsed, so "true" reads as true. */
    public static final TypeAdapter<Boolean> BOOLEAN_ADAPTER = new TypeAdapter<Boolean>() {
        @Override
        public Boolean read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                case STRING:
                    // parseBoolean ignores case and returns false for any other text, so "TRUE"
                    // reads as true and "yes" as false.
                    return Boolean.parseBoolean(in.nextString());
                default:
                    // A number or any other token makes nextBoolean throw IllegalStateException.
                    return in.nextBoolean();
            }
        }

        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            // A null Boolean is written as JSON null.
            out.value(value);
        }
    };
}
